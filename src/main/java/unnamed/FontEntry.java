/*
 * Immutable pair of a fetched font file's uri and the result code of fetching it.
 */
package unnamed;

import android.net.Uri;

/** A fetched font file; resultCode 0 means the font is usable. */
public final class FontEntry {
    public final Uri uri;
    public final int resultCode;

    public FontEntry(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
