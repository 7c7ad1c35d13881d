/*
 * Reads the finished result's three outcome fields within one lock section, then settles the
 * completion outside the lock.
 */
package unnamed;

/** Copies the outcome of a finished AsyncResult into a TaskCompletion. */
public final class CompletionListener {
    public final TaskCompletion completion;
    public final int kind;

    public CompletionListener(TaskCompletion completion, int kind) {
        this.completion = completion;
        this.kind = kind;
    }

    public void onComplete(AsyncResult result) {
        boolean cancelled;
        Exception error;
        Object value;
        // Holding the lock gives one consistent snapshot of the three fields.
        synchronized (result.lock) {
            cancelled = result.cancelled;
            error = result.error;
            value = result.result;
        }
        // Cancellation takes precedence over an error, and an error over a value. A null value
        // with neither is still reported as a result.
        if (cancelled) {
            completion.setCancelled();
        } else if (error != null) {
            completion.setException(error);
        } else {
            completion.setResult(value);
        }
    }
}
