/*
 * Immutable record of one image-load attempt: the source URI, decoded bitmap, two sample sizes,
 * orientation, scale and an error that is set only on failure. Callers should check error before
 * using the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/** Output of an image-load job; error is set when loading failed. */
public final class LoadResult {
    public final Uri uri;
    public final Bitmap bitmap;
    public final int loadedSampleSize;
    public final int sampleSize;
    public final int orientation;
    public final float scale;
    public final Exception error;

    public LoadResult(Uri uri, Bitmap bitmap, int loadedSampleSize, int sampleSize, int orientation, float scale, Exception error) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.loadedSampleSize = loadedSampleSize;
        this.sampleSize = sampleSize;
        this.orientation = orientation;
        this.scale = scale;
        this.error = error;
    }
}
