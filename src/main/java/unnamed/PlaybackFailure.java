/*
 * Checked exception carrying an int type and error code beside its cause. The message is the
 * cause's toString, or null without a cause.
 */
package unnamed;

/** A player error: type (2 unexpected) and error code (1003 timeout). */
public class PlaybackFailure extends Exception {
    public final int type;
    public final int errorCode;

    public PlaybackFailure(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
