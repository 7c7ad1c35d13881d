// Stand-in for the image cropper's CropImageView: only the members this app calls. Image and crop
// window share one coordinate space.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.FrameLayout;

import unnamed.CropCompleteListener;
import unnamed.LoadCompleteListener;

public class CropImageView extends FrameLayout {
    public final CropOverlayView overlay;
    /** Running load and crop jobs. */
    public Object loadJob;
    public Object cropJob;
    public CropCompleteListener cropCompleteListener;
    public LoadCompleteListener loadCompleteListener;
    public Uri imageUri;
    public int sampleSize = 1;
    public int orientation;
    public float scale = 1f;
    public Bitmap bitmap;
    public int degreesRotated;
    public boolean progressShown;

    public CropImageView(Context context) {
        super(context);
        overlay = new CropOverlayView(context);
        addView(overlay);
    }

    /** Shows progress while a load or crop job runs. */
    public void updateProgressVisibility() {
        progressShown = loadJob != null || cropJob != null;
    }

    /** Sets the image. */
    public void setBitmap(Bitmap bitmap, int degreesRotated, Uri uri, int loadedSampleSize, int sampleSize) {
        this.bitmap = bitmap;
        this.degreesRotated = degreesRotated;
        this.imageUri = uri;
        if (bitmap != null) {
            overlay.windowState.maxRight = bitmap.getWidth();
            overlay.windowState.maxBottom = bitmap.getHeight();
            overlay.windowState.rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        overlay.invalidate();
    }

    public Rect getCropRect() {
        Rect out = new Rect();
        overlay.windowState.rect.round(out);
        return out;
    }

    /**
     * Returns the window corners as they are, whereas the cropper maps them through the inverse
     * image matrix and the loaded sample size into bitmap pixels.
     */
    public float[] getCropPoints() {
        RectF r = overlay.windowState.rect;
        return new float[] {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? new Rect() : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public int getRotatedDegrees() {
        return degreesRotated;
    }
}
