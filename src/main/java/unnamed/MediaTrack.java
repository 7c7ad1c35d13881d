/*
 * Wraps a track's format, which carries only a MIME type string, so extractors can check what kind
 * of track they got.
 */
package unnamed;

/** An extracted track and its format. */
public final class MediaTrack {
    public final Format trackFormat;

    public MediaTrack(Format trackFormat) {
        this.trackFormat = trackFormat;
    }

    /** The part of a track's format the extractor checks. */
    public static final class Format {
        public final String mimeType;

        public Format(String mimeType) {
            this.mimeType = mimeType;
        }
    }
}
