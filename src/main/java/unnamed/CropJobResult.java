package unnamed;

import android.graphics.Bitmap;

/** Output of a crop job: the cropped bitmap and how the source was sampled and rotated. */
public final class CropJobResult {
    public final Bitmap bitmap;
    public final int sampleSize;
    public final int exifOrientation;
    public final int degreesRotated;

    public CropJobResult(Bitmap bitmap, int sampleSize, int exifOrientation, int degreesRotated) {
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
        this.exifOrientation = exifOrientation;
        this.degreesRotated = degreesRotated;
    }
}
