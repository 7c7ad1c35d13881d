package unnamed;

import android.os.Build;

/** Device description for diagnostics. */
public final class PlatformInfo {
    public static final String value = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
