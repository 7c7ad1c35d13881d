/*
 * Caches, once at class load, whether the device runs below API 30.
 */
package unnamed;

import android.os.Build;

public abstract class BuildVersions {
    public static final boolean isBelowApi30;

    static {
        isBelowApi30 = Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }
}
