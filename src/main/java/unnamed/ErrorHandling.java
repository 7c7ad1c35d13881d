/*
 * Start-up helpers: one logs a failure at error level under the MainApplication tag, the other
 * throws to mark impossible branches.
 */
package unnamed;

import android.util.Log;

/** Start-up failure reporting. */
public final class ErrorHandling {
    private ErrorHandling() {
    }

    public static void reportFailure(Throwable error) {
        Log.e("MainApplication", "Start-up failed", error);
    }

    /** Marks a branch that cannot be reached; reaching it is a bug. */
    public static void unreachable() {
        throw new IllegalStateException("Unreachable branch reached");
    }
}
