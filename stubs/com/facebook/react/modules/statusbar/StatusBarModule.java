// Stand-in for React Native's StatusBarModule: only the style-setting body this app calls.
package com.facebook.react.modules.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

public final class StatusBarModule {
    private StatusBarModule() {
    }

    /** "dark-content" turns on light status bars (dark icons); any other style turns them off. */
    @SuppressWarnings("deprecation")
    public static void setStyle(Activity activity, String style) {
        // Runs on the caller's thread and assumes a non-null activity; React Native skips a
        // missing activity and posts the change to the UI thread.
        boolean light = "dark-content".equals(style);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = activity.getWindow().getInsetsController();
            if (controller != null) {
                int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                controller.setSystemBarsAppearance(light ? mask : 0, mask);
            }
        } else {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            int bit = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(light ? flags | bit : flags & ~bit);
        }
    }
}
