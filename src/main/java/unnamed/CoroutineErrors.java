/*
 * Routes a coroutine failure that nothing caught to Kotlin's standard exception handling, skipping
 * null and cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    /** Passes a failure nobody handled to the context's handler or the thread's uncaught handler. */
    public static void handleUncaught(ExecutionContext context, Throwable t) {
        // Cancellation is the normal way a coroutine stops, so it is never reported as an error.
        if (t == null || t instanceof CancellationException) {
            return;
        }
        CoroutineExceptionHandlerKt.handleCoroutineException(context, t);
    }
}
