package unnamed;

import android.graphics.Rect;
import android.net.Uri;

/** What a crop listener receives: source image, sampling, crop geometry and rotation. */
public final class CropResultData {
    public final Uri originalUri;
    public final int sampleSize;
    public final int exifOrientation;
    public final float[] cropPoints;
    public final Rect cropRect;
    public final Rect wholeImageRect;
    public final int rotation;
    public final int degreesRotated;

    public CropResultData(Uri originalUri, int sampleSize, int exifOrientation, float[] cropPoints, Rect cropRect,
            Rect wholeImageRect, int rotation, int degreesRotated) {
        this.originalUri = originalUri;
        this.sampleSize = sampleSize;
        this.exifOrientation = exifOrientation;
        this.cropPoints = cropPoints;
        this.cropRect = cropRect;
        this.wholeImageRect = wholeImageRect;
        this.rotation = rotation;
        this.degreesRotated = degreesRotated;
    }
}
