/*
 * Adds nothing over the API 30 controller; its constructor only forwards the platform controller
 * and the decor view.
 */
package unnamed;

import android.view.WindowInsetsController;

/** Insets controller for API 35+; hiding works as on API 30. */
public final class InsetsControllerApi35 extends InsetsControllerApi30 {
    public InsetsControllerApi35(WindowInsetsController insetsController, DecorViewWrapper decorView) {
        super(insetsController, decorView);
    }
}
