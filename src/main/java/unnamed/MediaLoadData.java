/*
 * Immutable record of one load's data type, track type and media time range in milliseconds; the
 * types stay raw ints, and the range is not checked for order.
 */
package unnamed;

/** What a media load delivered: data type, track type and media time range in ms. */
public final class MediaLoadData {
    public final int dataType;
    public final int trackType;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public MediaLoadData(int dataType, int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
