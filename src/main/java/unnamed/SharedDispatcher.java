/*
 * Immutable holder of one kotlinx CoroutineDispatcher, kept as given.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** A dispatcher shared by the whole process. */
public final class SharedDispatcher {
    public final CoroutineDispatcher dispatcher;

    public SharedDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
