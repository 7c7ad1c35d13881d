/*
 * Static failure helpers: fail, throwIllegalState and throwNullArgument always throw, while report
 * only logs under the Errors tag.
 */
package unnamed;

import android.util.Log;

/** Failure helpers; an instance also serves as a plain error-listener marker. */
public class Errors {
    public Errors() {
    }

    /** Always throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Logs a caller error; the caller goes on with its own fallback. */
    public static void report(String message) {
        Log.e("Errors", message);
    }

    /** Always throws IllegalStateException with the message followed by the value. */
    public static void throwIllegalState(Object value, String message) {
        // The value is appended with no separator, e.g. message "bad: " and value 3 give "bad: 3".
        throw new IllegalStateException(message + value);
    }

    /**
     * Always throws IllegalArgumentException with the message as given.
     */
    public static void throwNullArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
