/*
 * Static wrappers: logError forwards to Android's error log, and truncateSectionName cuts long
 * names. For example, a 200-character name becomes its first 127 characters.
 */
package unnamed;

import android.util.Log;

/** Small logging and tracing helpers. */
public final class CompatUtils {
    private CompatUtils() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Trace section names are limited to 127 characters. */
    public static String truncateSectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
