/*
 * Wraps a CompletableFuture so that tasks can be chained. then and thenAsync each return a new
 * task, completed after this one finishes, that runs the continuation on the given executor
 * whether this task succeeded or failed. The continuation receives this task and reads its outcome
 * through getResult, which unwraps CompletionException.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

/** A task result that continuations run after, on the given executor. */
public final class PendingTask {
    public final CompletableFuture<Object> future;

    public PendingTask(CompletableFuture<Object> future) {
        this.future = future;
    }

    public static PendingTask of(Object value) {
        return new PendingTask(CompletableFuture.completedFuture(value));
    }

    public static PendingTask failed(Exception error) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        future.completeExceptionally(error);
        return new PendingTask(future);
    }

    /** The result, or the task's own exception. */
    public Object getResult() throws Exception {
        try {
            // join blocks until completion and wraps a failure in CompletionException.
            return future.join();
        } catch (CompletionException e) {
            Throwable cause = e.getCause();
            // Rethrows the original Exception. If the cause is an Error or another non-Exception
            // throwable, the CompletionException itself is thrown.
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }

    /** The continuation's return value completes the new task. */
    public PendingTask then(Executor executor, Continuation continuation) {
        CompletableFuture<Object> next = new CompletableFuture<>();
        // Runs on success and failure alike, so the continuation has to inspect the outcome itself
        // through getResult.
        future.whenCompleteAsync((value, error) -> {
            try {
                // Anything the continuation throws, including getResult's rethrow, fails next with
                // that throwable.
                next.complete(continuation.then(this));
            } catch (Throwable t) {
                next.completeExceptionally(t);
            }
        }, executor);
        return new PendingTask(next);
    }

    /** The continuation returns a PendingTask whose outcome completes the new task. */
    public PendingTask thenAsync(Executor executor, Continuation continuation) {
        CompletableFuture<Object> next = new CompletableFuture<>();
        future.whenCompleteAsync((value, error) -> {
            try {
                ((PendingTask) continuation.then(this)).future.whenComplete((v, e) -> {
                    if (e != null) {
                        // Unwraps CompletionException so that next fails with the original cause.
                        next.completeExceptionally(e instanceof CompletionException && e.getCause() != null ? e.getCause() : e);
                    } else {
                        next.complete(v);
                    }
                });
            } catch (Throwable t) {
                next.completeExceptionally(t);
            }
        }, executor);
        return new PendingTask(next);
    }

    public interface Continuation {
        Object then(PendingTask task) throws Exception;
    }
}
