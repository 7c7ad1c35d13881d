/*
 * Hides bars by reading the decor view's system UI visibility flags, adding hide flags and writing
 * them back, and hides the keyboard through the decor view wrapper.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Insets controller before API 30, through system UI visibility flags. */
public class InsetsControllerLegacy extends InsetsControllerBase {
    public final Window window;
    public final DecorViewWrapper decorView;

    public InsetsControllerLegacy(Window window, DecorViewWrapper decorView) {
        this.window = window;
        this.decorView = decorView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void hide(int types) {
        View view = window.getDecorView();
        // Starting from the current flags keeps bars that were hidden earlier hidden.
        int flags = view.getSystemUiVisibility();
        if ((types & 1) != 0) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            // Status bars also get the window's FLAG_FULLSCREEN next to the view flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if ((types & 2) != 0) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        view.setSystemUiVisibility(flags);
        // The keyboard is hidden only after the visibility flags are written.
        if ((types & 8) != 0) {
            decorView.hideKeyboard();
        }
    }
}
