/*
 * Handles pinch gestures on a crop overlay. Each scale event replaces the crop window with a
 * rectangle centred on the pinch focus, as wide and tall as the current finger span, and ignores
 * results that would be empty or out of bounds.
 */
package unnamed;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.canhub.cropper.CropOverlayView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CropOverlayView overlay;

    public CropScaleListener(CropOverlayView overlayView) {
        this.overlay = overlayView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        CropOverlayView overlayView = this.overlay;
        RectF rect = overlayView.windowState.getRect();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        // The half spans give the distance from the focus to each edge, e.g. focus (100,100) with
        // span 60x40 gives left 70, right 130, top 80, bottom 120.
        float spanY = detector.getCurrentSpanY() / 2.0f;
        float spanX = detector.getCurrentSpanX() / 2.0f;
        float top = focusY - spanY;
        float left = focusX - spanX;
        float right = focusX + spanX;
        float bottom = focusY + spanY;
        // Only apply the new window when it stays valid and inside the allowed bounds
        if (left < right && top <= bottom && left >= 0.0f && right <= overlayView.windowState.getMaxRight() && top >= 0.0f && bottom <= overlayView.windowState.getMaxBottom()) {
            rect.set(left, top, right, bottom);
            CropWindowState windowState = overlayView.windowState;
            windowState.getClass();
            // Copying into the window state's own rectangle makes later reads of the crop window
            // see the new size.
            windowState.rect.set(rect);
            overlayView.invalidate();
        }
        // The event is reported as handled even when the new rectangle was rejected.
        return true;
    }
}
