/*
 * A marker interface whose static report logs handled errors at warning level.
 */
package unnamed;

import android.util.Log;

/** Marker for callbacks that may report errors; report logs an error that was handled. */
public interface ErrorReporter {
    static void report(Throwable error) {
        Log.w("ErrorReporter", "Handled error", error);
    }
}
