/*
 * Wraps an activity and hands out a holder for its window's insets when a window exists.
 */
package unnamed;

import android.app.Activity;

/** Status bar styling for an activity. */
public final class StatusBarController {
    public final Activity activity;

    public StatusBarController(Activity activity) {
        this.activity = activity;
    }

    /** Null without an activity or window. */
    public WindowInsetsHolder getInsetsHolder() {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return new WindowInsetsHolder(activity.getWindow());
    }
}
