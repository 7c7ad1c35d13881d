/*
 * Immutable outcome of one crop job, carrying the image or the failure together with sampling and
 * rotation details.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Output of a crop job: the cropped bitmap, the URI it was saved to, the error if the crop failed,
 * and how the source was sampled and rotated.
 */
public final class CropJobResult {
    /**
     * bitmap and uri are separate fields, so one result can hold the image in memory, the saved
     * location, or both.
     */
    public final Bitmap bitmap;
    public final Uri uri;
    public final Exception error;
    public final int sampleSize;
    public final int exifOrientation;
    public final int degreesRotated;

    public CropJobResult(Bitmap bitmap, Uri uri, Exception error, int sampleSize, int exifOrientation, int degreesRotated) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
        this.sampleSize = sampleSize;
        this.exifOrientation = exifOrientation;
        this.degreesRotated = degreesRotated;
    }
}
