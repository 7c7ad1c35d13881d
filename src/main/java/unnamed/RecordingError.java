/*
 * Checked exception whose message is the code; kind is an extra int stored unchanged.
 */
package unnamed;

/** A recording failure with a code for JS, e.g. "recording_in_progress". */
public final class RecordingError extends Exception {
    public final String code;
    public final int kind;

    public RecordingError(String code, int kind) {
        super(code);
        this.code = code;
        this.kind = kind;
    }
}
