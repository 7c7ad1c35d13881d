/*
 * Runs a task, or resumes a continuation, after a delay given in milliseconds.
 */
package unnamed;

public interface DelayedScheduler {
        CancelHandle scheduleTask(final long timeMillis, TimeoutTask task, final ExecutionContext context);

        void dispatchDelayed(final long timeMillis, final ResumableContinuation continuation);
}
