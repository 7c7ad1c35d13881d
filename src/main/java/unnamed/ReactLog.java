/*
 * Thin wrapper over android.util.Log.w with the caller's tag.
 */
package unnamed;

import android.util.Log;

/** Logging for the React view layer. */
public final class ReactLog {
    private ReactLog() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
