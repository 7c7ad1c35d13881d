/*
 * When the timer fires, run does not do the work itself but hands a job to the scheduler's
 * delegate executor. That job calls the callable and settles the completer with either the
 * returned value or the thrown exception, so the timer thread never runs the callable.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Fired by the timer: runs the callable on the delegate and completes the completer. */
public final class CallableTask implements Runnable {
    public final DelegatingScheduler scheduler;
    public final Callable callable;
    public final FutureCompleter completer;
    public final int kind;

    public CallableTask(DelegatingScheduler scheduler, Callable callable, FutureCompleter completer, int kind) {
        this.scheduler = scheduler;
        this.callable = callable;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.delegate.execute(() -> {
            try {
                completer.set(callable.call());
            } catch (Exception e) {
                // Checked and unchecked exceptions from the callable alike become the completer's
                // failure.
                completer.setException(e);
            }
        });
    }
}
