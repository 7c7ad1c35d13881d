/*
 * Callback pair for a custom command: onSuccess warns on a non-zero SessionResult code, and
 * onFailure warns with the throwable.
 */
package unnamed;

import android.util.Log;

/** Logs a custom command whose result is not a success. */
public final class ResultLogger {
    public final String action;

    public ResultLogger(String action) {
        this.action = action;
    }

    public void onSuccess(Object result) {
        // Other result types are not logged; e.g. code -100 logs "Custom command <action> returned
        // -100".
        if (result instanceof SessionResult && ((SessionResult) result).resultCode != 0) {
            Log.w("MediaController", "Custom command " + action + " returned " + ((SessionResult) result).resultCode);
        }
    }

    public void onFailure(Throwable error) {
        Log.w("MediaController", "Custom command " + action + " failed", error);
    }
}
