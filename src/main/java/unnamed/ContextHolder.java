/*
 * Keeps one React context reference, set once in the constructor, so later code can reach it.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

/** Holds the React context, giving access to its current activity. */
public final class ContextHolder {
    public final ReactContext reactContext;

    public ContextHolder(ReactContext reactContext) {
        this.reactContext = reactContext;
    }
}
