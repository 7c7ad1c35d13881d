/*
 * Immutable holder for capture inputs; fields are assigned as given, with no checks and no copies.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Screen capture parameters: activity, size in pixels, projection permission data and options. */
public final class ScreenCaptureCallback {
    public final Activity activity;
    public final int width;
    public final int height;
    /**
     * This is the same Intent instance the caller passed, so later changes the caller makes to it
     * show here.
     */
    public final Intent permissionData;
    public final Object options;

    public ScreenCaptureCallback(Activity activity, int width, int height, Intent permissionData, Object options) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.permissionData = permissionData;
        this.options = options;
    }
}
