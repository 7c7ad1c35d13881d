/*
 * Runs one of two window setup steps on a MainActivity, picked by the mode given at construction.
 * Mode 0 reaches a non-public React Native window helper through reflection to update its
 * edge-to-edge flag. Any other mode reads a theme attribute and, when it is set, hides the status
 * bar through an insets controller chosen by Android version.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.meldera.app.MainActivity;
import com.meldera.app.R;
import com.facebook.react.views.view.WindowUtilKt;

import java.lang.reflect.Method;

public final class ActivityWindowConfigurer implements ActivityCallback {

    /**
     * Fixed at construction; 0 selects the reflective edge-to-edge update, and every other value
     * selects the status-bar branch.
     */
    public final int mode;

    public ActivityWindowConfigurer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void apply(MainActivity activity) {
        switch (mode) {
            case 0: {
                if (activity == null) {
                    return;
                }
                // The method is not public, so it is reached through reflection
                try {
                    int i = WindowUtilKt.a;
                    Class[] parameterTypes = new Class[]{Activity.class};
                    // The lookup uses the exact name and a single Activity parameter, so a renamed
                    // or changed method ends up in the catch below.
                    Method method = WindowUtilKt.class.getDeclaredMethod("updateEdgeToEdgeFeatureFlag", parameterTypes);
                    method.setAccessible(true);
                    // The receiver is null because the method is static.
                    method.invoke(null, new Object[]{activity});
                } catch (Throwable throwable) {
                    Log.e("EdgeToEdgePackage",
                            "Failed to invoke 'updateEdgeToEdgeFeatureFlag' on com.facebook.react.views.view.WindowUtilKt",
                            throwable);
                }
                break;
            }
            default: {
                Resources.Theme theme = activity.getTheme();
                TypedArray attributes = theme.obtainStyledAttributes(new int[]{R.attr.expoStatusBarHidden});
                boolean hidden = false;
                try {
                    hidden = attributes.getBoolean(0, false);
                } finally {
                    // Recycling in finally releases the TypedArray even when reading the attribute
                    // throws.
                    attributes.recycle();
                }
                // Hide the status bar when the theme asks for it
                if (hidden) {
                    Window window = activity.getWindow();
                    View decorView = window.getDecorView();
                    DecorViewWrapper wrapper = new DecorViewWrapper(decorView);
                    // API 35 and up, API 30 and up, API 26 and up, and older versions each get
                    // their own controller class.
                    int sdk = Build.VERSION.SDK_INT;
                    InsetsControllerBase controller;
                    if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        InsetsControllerApi35 api35 = new InsetsControllerApi35(window.getInsetsController(), wrapper);
                        controller = api35;
                        api35.window = window;
                    } else if (sdk >= Build.VERSION_CODES.R) {
                        InsetsControllerApi30 api30 = new InsetsControllerApi30(window.getInsetsController(), wrapper);
                        controller = api30;
                        api30.window = window;
                    } else {
                        controller = sdk >= Build.VERSION_CODES.O ? new InsetsControllerApi26(window, wrapper) : new InsetsControllerLegacy(window, wrapper);
                    }
                    controller.hide(1);
                }
                break;
            }
        }
    }
}
