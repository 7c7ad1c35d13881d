/*
 * Returns the context only when it is non-null and reports an active React instance; otherwise
 * null.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

public final class ReactContexts {
    private ReactContexts() {
    }

    /** The context if it has an active React instance, else null. */
    public static ReactContext validContext(ReactContext context) {
        return context != null && context.hasActiveReactInstance() ? context : null;
    }
}
