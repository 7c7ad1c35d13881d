/*
 * Immutable record of the decoder's name and an integer result telling how it handled a format
 * change.
 */
package unnamed;

/** How a decoder handled a format change: its name and whether it was reused. */
public final class EventDetail {
    public final String decoderName;
    public final int result;

    public EventDetail(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
