/*
 * A singleton that hands rejected tasks to the coroutines IO dispatcher, keeping the caller's
 * context.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Runs tasks another dispatcher rejected, on the IO dispatcher. */
public final class FallbackDispatcher {
    public static final FallbackDispatcher INSTANCE = new FallbackDispatcher();

    private FallbackDispatcher() {
    }

    public void dispatch(TaskContext context, Runnable runnable) {
        Dispatchers.getIO().dispatch(context, runnable);
    }
}
