/*
 * Only holds the two executors; the code that uses them decides what runs where, as
 * DelayedTaskFactory schedules on executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** A timer executor that only waits, and the delegate that runs the tasks. */
public final class DelegatingScheduler {
    public final ExecutorService delegate;
    public final ScheduledExecutorService executor;

    public DelegatingScheduler(ExecutorService delegate, ScheduledExecutorService executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
}
