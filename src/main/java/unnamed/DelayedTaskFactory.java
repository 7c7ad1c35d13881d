/*
 * Captures a task, its delay and a kind so it can later be scheduled against a given completer. On
 * schedule, a Runnable is first turned into a Callable that returns null. Either one is then
 * wrapped in a CallableTask with the scheduler and the completer, and the scheduler's timer
 * executor runs that after the delay.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules the stored task on the scheduler's executor after delay, in timeUnit units. The task
 * is wrapped so its outcome reaches the given completer.
 */
public final class DelayedTaskFactory implements ScheduledTaskFactory {
    public final int taskKind;
    public final DelegatingScheduler scheduler;
    public final Object task;
    public final long delay;
    public final TimeUnit timeUnit;

    public DelayedTaskFactory(DelegatingScheduler scheduler, Object task, long delay, TimeUnit timeUnit, int taskKind) {
        this.taskKind = taskKind;
        this.scheduler = scheduler;
        this.task = task;
        this.delay = delay;
        this.timeUnit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(FutureCompleter completer) {
        int kind = this.taskKind;
        DelegatingScheduler scheduler = this.scheduler;
        long delay = this.delay;
        Object task = this.task;
        TimeUnit timeUnit = this.timeUnit;
        // kind 0 wraps a Runnable, any other kind a Callable
        switch (kind) {
            // kind 0 casts the task to Runnable, so a Callable passed with kind 0 throws
            // ClassCastException when schedule is called, not at construction.
            case 0:
                return scheduler.executor.schedule(new CallableTask(scheduler, java.util.concurrent.Executors.callable((Runnable) task), completer, 1), delay, timeUnit);
            default:
                // Any nonzero kind casts the task to Callable, so a plain Runnable given here
                // fails with ClassCastException in the same way.
                return scheduler.executor.schedule(new CallableTask(scheduler, (Callable) task, completer, 1), delay, timeUnit);
        }
    }
}
