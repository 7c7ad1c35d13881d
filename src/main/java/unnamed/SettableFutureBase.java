/*
 * One-shot future: set, setException and cancel all go through complete. There the first call wins
 * under the object's monitor, wakes blocked get calls and hands queued listeners to their
 * executors outside the lock. setFuture links this future to another one's outcome.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed from outside; value is null while pending, then the outcome or a CancelledState. */
public abstract class SettableFutureBase implements ListenableResult {
    /**
     * Single completion slot, read without locking because it is volatile; once non-null it never
     * changes.
     */
    public volatile Object value;
    /**
     * Listener and executor pairs, guarded by this and emptied when the future completes.
     */
    private final List<Object[]> listeners = new ArrayList<>();

    public boolean set(Object result) {
        // A null result is still wrapped in an Outcome, so set(null) completes the future.
        return complete(new Outcome(result, null));
    }

    public boolean setException(Throwable error) {
        return complete(new Outcome(null, error));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is only recorded in CancelledState; nothing is interrupted here.
        return complete(new CancelledState(mayInterruptIfRunning));
    }

    /** Completes with source's outcome once it is done; a plain value completes at once. */
    public void setFuture(Object source) {
        if (!(source instanceof ListenableResult)) {
            set(source);
            return;
        }
        ListenableResult future = (ListenableResult) source;
        // SameThreadExecutor runs this listener on whichever thread the source calls it from.
        future.addListener(() -> {
            try {
                set(FutureUtils.getDone(future));
            } catch (CancellationException e) {
                cancel(false);
            } catch (ExecutionException e) {
                // Unwraps the cause, so get later reports the source's original error wrapped
                // once.
                setException(e.getCause() != null ? e.getCause() : e);
            } catch (Throwable t) {
                setException(t);
            }
        }, SameThreadExecutor.INSTANCE);
    }

    private boolean complete(Object outcome) {
        List<Object[]> toRun;
        synchronized (this) {
            // Later calls return false and change nothing; e.g. set after cancel leaves the future
            // cancelled.
            if (value != null) {
                return false;
            }
            value = outcome;
            notifyAll();
            // Listeners are copied and cleared under the lock but run after it, so listener code
            // never runs while this monitor is held.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : toRun) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // Uses the same lock as complete, so a listener is either queued before completion and
            // run by complete, or run here, never both and never neither.
            if (value == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        return report();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = deadline - System.nanoTime();
            // The deadline is rechecked on each pass; e.g. a timeout of 0 on a pending future
            // throws TimeoutException at once.
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report();
    }

    private Object report() throws ExecutionException {
        if (value instanceof CancelledState) {
            throw new CancellationException("Task was cancelled.");
        }
        Outcome outcome = (Outcome) value;
        if (outcome.error != null) {
            throw new ExecutionException(outcome.error);
        }
        return outcome.result;
    }

    private static final class Outcome {
        final Object result;
        final Throwable error;

        Outcome(Object result, Throwable error) {
            this.result = result;
            this.error = error;
        }
    }
}
