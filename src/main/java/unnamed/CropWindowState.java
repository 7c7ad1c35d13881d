/*
 * Keeps the current crop rectangle and its right and bottom limits; getRect returns a copy, so
 * callers cannot move the window through it.
 */
package unnamed;

import android.graphics.RectF;

/** The crop window and the bounds it must stay within. */
public final class CropWindowState {
    public final RectF rect = new RectF();
    public float maxRight;
    public float maxBottom;

    public RectF getRect() {
        return new RectF(rect);
    }

    public float getMaxRight() {
        return maxRight;
    }

    public float getMaxBottom() {
        return maxBottom;
    }
}
