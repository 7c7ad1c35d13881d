/*
 * Static helpers that get the keyguard system service from a context and ask whether the device
 * has a secure lock.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

public abstract class KeyguardUtils {
    public static KeyguardManager getKeyguardManager(Context context) {
        return context.getSystemService(KeyguardManager.class);
    }

    public static boolean isDeviceSecured(KeyguardManager keyguardManager) {
        return keyguardManager.isDeviceSecure();
    }
}
