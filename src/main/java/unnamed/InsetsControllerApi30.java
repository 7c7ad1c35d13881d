/*
 * Hides system bars through the platform WindowInsetsController by translating the base type mask
 * into WindowInsets.Type bits.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** Insets controller for API 30+, through the platform WindowInsetsController. */
public class InsetsControllerApi30 extends InsetsControllerBase {
    public final WindowInsetsController insetsController;
    public final DecorViewWrapper decorView;
    public Window window;

    public InsetsControllerApi30(WindowInsetsController insetsController, DecorViewWrapper decorView) {
        this.insetsController = insetsController;
        this.decorView = decorView;
    }

    @Override
    public void hide(int types) {
        // For example types 3 gives status plus navigation bars; bits other than 1, 2 and 8 are
        // ignored, and mask 0 asks to hide nothing.
        int platformTypes = 0;
        if ((types & 1) != 0) {
            platformTypes |= WindowInsets.Type.statusBars();
        }
        if ((types & 2) != 0) {
            platformTypes |= WindowInsets.Type.navigationBars();
        }
        if ((types & 8) != 0) {
            platformTypes |= WindowInsets.Type.ime();
        }
        // The controller is handed the whole combined mask in one hide call.
        insetsController.hide(platformTypes);
    }
}
