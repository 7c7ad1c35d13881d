/*
 * Holds one process-wide SharedDispatcher wrapping the coroutines default dispatcher; the class
 * cannot be instantiated.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class DispatcherSet {
    public static final SharedDispatcher defaultDispatcher = new SharedDispatcher(Dispatchers.getDefault());

    private DispatcherSet() {
    }
}
