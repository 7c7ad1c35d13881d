/*
 * Static helpers: measureBounds reads a view's visible rectangle in root coordinates, and
 * applyBounds hands a non-empty rectangle to the activity as its picture-in-picture source hint.
 */
package unnamed;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.graphics.Rect;
import android.view.View;

/** Keeps the fullscreen activity's picture-in-picture source rect on the player view. */
public final class PlayerViewHelper {
    private PlayerViewHelper() {
    }

    public static Rect measureBounds(View playerView) {
        Rect bounds = new Rect();
        playerView.getGlobalVisibleRect(bounds);
        return bounds;
    }

    public static void applyBounds(Activity activity, Rect bounds) {
        // An empty rectangle, such as left and right both 0, is skipped and the activity's params
        // stay untouched.
        if (bounds.isEmpty()) {
            return;
        }
        try {
            activity.setPictureInPictureParams(new PictureInPictureParams.Builder().setSourceRectHint(bounds).build());
        } catch (IllegalStateException | UnsupportedOperationException ignored) {
            // Picture-in-picture is not available for this activity.
        }
    }
}
