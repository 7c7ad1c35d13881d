/*
 * Media item with an id and an optional source; a null Uri leaves localConfiguration null, so
 * callers must check it before reading the Uri.
 */
package unnamed;

import android.net.Uri;

/** A media item to play; localConfiguration is null when it has no URI. */
public final class MediaEntry {
    public final String mediaId;
    public final LocalConfiguration localConfiguration;

    public MediaEntry(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.localConfiguration = uri == null ? null : new LocalConfiguration(uri);
    }

    /** Where the media is loaded from. */
    public static final class LocalConfiguration {
        public final Uri uri;

        public LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }
}
