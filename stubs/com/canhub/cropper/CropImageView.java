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
    /** Running load (c0) and crop (d0) jobs. */
    public Object c0;
    public Object d0;
    public CropCompleteListener Q;
    public LoadCompleteListener P;
    public Uri R;
    public int y = 1;
    public int A;
    public float B = 1f;
    public Bitmap bitmap;
    public int degreesRotated;
    public boolean progressShown;

    public CropImageView(Context context) {
        super(context);
        overlay = new CropOverlayView(context);
        addView(overlay);
    }

    /** Shows progress while a load or crop job runs. */
    public void i() {
        progressShown = c0 != null || d0 != null;
    }

    /** Sets the image. */
    public void g(Bitmap bitmap, int degreesRotated, Uri uri, int loadedSampleSize, int sampleSize) {
        this.bitmap = bitmap;
        this.degreesRotated = degreesRotated;
        this.R = uri;
        if (bitmap != null) {
            overlay.v.maxRight = bitmap.getWidth();
            overlay.v.maxBottom = bitmap.getHeight();
            overlay.v.rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        overlay.invalidate();
    }

    public Rect getCropRect() {
        Rect out = new Rect();
        overlay.v.rect.round(out);
        return out;
    }

    public float[] getCropPoints() {
        RectF r = overlay.v.rect;
        return new float[] {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? new Rect() : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public int getRotatedDegrees() {
        return degreesRotated;
    }
}
