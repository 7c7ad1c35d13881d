/*
 * The constructor only forwards to the legacy controller, so hide uses system UI visibility flags.
 */
package unnamed;

import android.view.Window;

/** Insets controller for API 26 to 29; hiding works as before API 26. */
public final class InsetsControllerApi26 extends InsetsControllerLegacy {
    public InsetsControllerApi26(Window window, DecorViewWrapper decorView) {
        super(window, decorView);
    }
}
