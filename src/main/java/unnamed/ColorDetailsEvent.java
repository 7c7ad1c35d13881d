/*
 * Immutable event that wraps one VideoColorDetails value for delivery to listeners.
 */
package unnamed;

/** Event telling listeners about new video colour/size details. */
public final class ColorDetailsEvent {
    public final VideoColorDetails details;

    public ColorDetailsEvent(VideoColorDetails details) {
        this.details = details;
    }
}
