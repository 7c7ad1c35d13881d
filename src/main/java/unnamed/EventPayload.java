/*
 * Immutable media format: sample mime type with video width and height, carried as the payload of
 * format events.
 */
package unnamed;

/** A media format: mime type and video size. */
public final class EventPayload {
    public final String sampleMimeType;
    public final int width;
    public final int height;

    public EventPayload(String sampleMimeType, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
    }
}
