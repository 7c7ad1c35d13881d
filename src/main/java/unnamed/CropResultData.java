/*
 * Immutable snapshot handed to crop listeners; it adds the source URI and the crop geometry to
 * what a crop job reports.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

/**
 * What a crop listener receives: source image, the cropped bitmap, its URI or the error, sampling,
 * crop geometry and rotation.
 */
public final class CropResultData {
    public final Uri originalUri;
    public final Bitmap bitmap;
    public final Uri uri;
    public final Exception error;
    public final int sampleSize;
    public final int exifOrientation;
    /**
     * The caller's array is kept by reference, so later changes to it show through this object.
     */
    public final float[] cropPoints;
    /**
     * cropRect and wholeImageRect are also stored by reference, not copied.
     */
    public final Rect cropRect;
    public final Rect wholeImageRect;
    /**
     * rotation and degreesRotated are separate values; the constructor does not relate one to the
     * other.
     */
    public final int rotation;
    public final int degreesRotated;

    public CropResultData(Uri originalUri, Bitmap bitmap, Uri uri, Exception error, int sampleSize,
            int exifOrientation, float[] cropPoints, Rect cropRect, Rect wholeImageRect, int rotation,
            int degreesRotated) {
        this.originalUri = originalUri;
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
        this.sampleSize = sampleSize;
        this.exifOrientation = exifOrientation;
        this.cropPoints = cropPoints;
        this.cropRect = cropRect;
        this.wholeImageRect = wholeImageRect;
        this.rotation = rotation;
        this.degreesRotated = degreesRotated;
    }
}
