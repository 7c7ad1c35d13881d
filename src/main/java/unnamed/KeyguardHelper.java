/*
 * Forwards a keyguard dismiss request for the given activity with an empty callback, so the
 * request's outcome is not acted on.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;

/** Asks the system to dismiss the keyguard for an activity (API 26+). */
public final class KeyguardHelper {
    private KeyguardHelper() {
    }

    public static void requestDismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        keyguardManager.requestDismissKeyguard(activity, new KeyguardManager.KeyguardDismissCallback() {
        });
    }
}
