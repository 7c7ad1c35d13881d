/*
 * Static helpers over ListenableResult: immediate wraps a value in an already completed
 * TransformFuture, and getDone reads a future that must already be done.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/** Helpers for ListenableResult. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableResult immediate(Object value) {
        TransformFuture future = new TransformFuture();
        future.set(value);
        return future;
    }

    /** The result of a done future, waiting through interrupts; a failure comes as ExecutionException. */
    public static Object getDone(ListenableResult future) throws ExecutionException {
        // A future that is not done throws here instead of blocking the caller.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // The interrupt is remembered and get is retried, and because the future is
                    // done the retry returns at once.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Setting the interrupt flag again lets callers still see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }
}
