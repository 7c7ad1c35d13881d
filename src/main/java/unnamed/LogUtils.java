/*
 * Joins prefix and value and writes the result at debug level under tag.
 */
package unnamed;

import android.util.Log;

/** Debug logging with a message prefix. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logDebug(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }
}
