/*
 * Returns the given context unchanged, and throws NullPointerException with the message "context"
 * when it is null.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

/** Checks the context handed to messaging set-up. */
public final class ContextPreparer {
    public static Context prepare(Context context) {
        return Objects.requireNonNull(context, "context");
    }
}
