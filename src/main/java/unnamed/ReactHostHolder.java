/*
 * Volatile static field, so a host set on one thread is seen by others.
 */
package unnamed;

import com.facebook.react.runtime.ReactHostImpl;

/** Process-wide cache of the React host, built once by DispatchLambda kind 20. */
public final class ReactHostHolder {
    public static volatile ReactHostImpl host;

    private ReactHostHolder() {
    }
}
