/*
 * Completion state guarded by lock. complete records the value, error and cancel flag once, wakes
 * threads waiting on the lock's monitor, and then calls each listener outside the lock.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A task result that completes once with a value, an error or cancellation. Listeners added
 * to continuations before completion run when it completes.
 */
public final class AsyncResult {
    public final Object lock = new Object();
    public boolean complete;
    public boolean cancelled;
    public Object result;
    public Exception error;
    public ArrayList<CompletionListener> continuations = new ArrayList<>();

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /** Returns false if the result was already complete. */
    public boolean complete(Object value, Exception failure, boolean cancel) {
        ArrayList<CompletionListener> listeners;
        synchronized (lock) {
            // Only the first completion counts; the value, error and cancel arguments of later
            // calls are discarded.
            if (complete) {
                return false;
            }
            complete = true;
            cancelled = cancel;
            result = value;
            error = failure;
            lock.notifyAll();
            listeners = continuations;
            // The list is swapped inside the lock and run outside it, so listeners can call back
            // into this object without holding the lock.
            continuations = new ArrayList<>();
        }
        for (CompletionListener listener : listeners) {
            listener.onComplete(this);
        }
        return true;
    }
}
