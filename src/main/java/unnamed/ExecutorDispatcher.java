/*
 * Adapts a plain Executor into a coroutine dispatcher that also supports delays. Work goes
 * straight to the executor. When the executor rejects it, the task's job is cancelled and the
 * runnable is still run through FallbackDispatcher. Delays use the executor's own scheduler when
 * it is a ScheduledExecutorService, and otherwise, or after a rejection, go to
 * DefaultDelayHolder.delay. Equality and hashing follow the executor's identity, so two
 * dispatchers wrapping the same executor are equal.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends CloseableDispatcher implements DelayedScheduler {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        try {
            // Only a ScheduledThreadPoolExecutor gets the reflective call below, invoked with
            // true. Any failure, including a missing method, is swallowed so construction always
            // succeeds.
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledThreadPoolExecutor == null) {
                return;
            }
            Method method = ExecutorReflection.removeOnCancelMethod;
            if (method == null) {
                return;
            }
            method.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
        } catch (Throwable ignored) {
            // best effort only
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        // Only an ExecutorService can be shut down. Any other executor is left untouched by close.
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final void dispatch(TaskContext context, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            JobCancellation.cancel(context, cancellationException);
            SharedDispatcher defaultDispatcher = DispatcherSet.defaultDispatcher;
            FallbackDispatcher.INSTANCE.dispatch(context, runnable);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares executors by reference, which matches the identity hash below.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final Disposable scheduleTask(long timeMillis, TimeoutTask task, ExecutionContext context) {
        ScheduledFuture<?> scheduledFuture;
        Executor executor = this.executor;
        // A null future, from a non-scheduling executor or a rejected schedule, makes the task go
        // to the default delay instead.
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            try {
                scheduledFuture = scheduledExecutorService.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                JobCancellation.cancel(context, cancellationException);
                scheduledFuture = null;
            }
        } else {
            scheduledFuture = null;
        }
        // A scheduled future is wrapped so that disposing it acts on that future.
        return scheduledFuture != null ? new FutureDisposable(scheduledFuture) : DefaultDelayHolder.delay.scheduleTask(timeMillis, task, context);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final void dispatchDelayed(long timeMillis, ResumableContinuation continuation) {
        ScheduledFuture<?> scheduledFuture;
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            // The resume task is scheduled on the executor. A rejection cancels the continuation's
            // context and then falls back to the default delay.
            TaskLambda resumeTask = new TaskLambda(15, this, continuation);
            TaskContext context = continuation.context;
            try {
                scheduledFuture = scheduledExecutorService.schedule(resumeTask, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                JobCancellation.cancel(context, cancellationException);
                scheduledFuture = null;
            }
        } else {
            scheduledFuture = null;
        }
        if (scheduledFuture != null) {
            // Registering the handler ties the future to the continuation's cancellation, so
            // cancelling the waiting coroutine reaches the scheduled future.
            continuation.invokeOnCancellation(new CancelHandler(0, scheduledFuture));
        } else {
            DefaultDelayHolder.delay.dispatchDelayed(timeMillis, continuation);
        }
    }
}
