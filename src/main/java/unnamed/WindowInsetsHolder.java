/*
 * Wraps a Window and exposes a Controller that switches the status bar between the light and dark
 * appearance. On Android R and later it goes through the window's WindowInsetsController. On older
 * versions, or when that controller is null, it falls back to editing the system UI visibility
 * flags of the decor view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/** A window with a controller for its system bar appearance. */
public final class WindowInsetsHolder {
    public final Controller controller;

    public WindowInsetsHolder(Window window) {
        this.controller = new Controller(window);
    }

    public static final class Controller {
        private final Window window;

        Controller(Window window) {
            this.window = window;
        }

        /** Light status bars have dark icons. */
        public void setLightStatusBars(boolean light) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController insets = window.getInsetsController();
                if (insets != null) {
                    int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                    // The mask limits the change to the light-status-bar bit: the value flag sets
                    // that bit and the value 0 clears it.
                    insets.setSystemBarsAppearance(light ? flag : 0, flag);
                    return;
                }
            }
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes here; every other visibility flag already on
            // the decor view is kept.
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
