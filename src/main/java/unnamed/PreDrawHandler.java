/*
 * Pre-draw listener that runs an optional action before every frame.
 */
package unnamed;

import android.view.ViewTreeObserver;

/** Runs its action before each draw and lets the draw go on. */
public final class PreDrawHandler implements ViewTreeObserver.OnPreDrawListener {
    public final Runnable action;

    public PreDrawHandler(Runnable action) {
        this.action = action;
    }

    @Override
    public boolean onPreDraw() {
        if (action != null) {
            action.run();
        }
        // Returning false would cancel the frame, so true is returned even when action is null.
        return true;
    }
}
