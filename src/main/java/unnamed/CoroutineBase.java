/*
 * Tracks a coroutine's state from ACTIVE, through an optional FinishingState, to its end, and
 * reports that end to subclass hooks. cancel and its helpers only move ACTIVE to FinishingState;
 * the ending itself happens when resumeWith receives the block's result. resumeWith turns a failed
 * result, or a success after a cancel, into a FailedState, stores that or the value once, and then
 * calls onCancelled or onCompleted outside the lock.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine's job: it is the completion continuation of its block, so resuming it completes
 * the coroutine (value) or fails it (exception).
 */
public abstract class CoroutineBase implements Continuation<Object> {
    private static final Object ACTIVE = new Object();

    public final ExecutionContext context;
    private Object state = ACTIVE;

    protected CoroutineBase(ExecutionContext context, boolean active) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    public synchronized Object currentState() {
        return state;
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    @Override
    public void resumeWith(Object result) {
        Throwable failure = null;
        try {
            // throwOnFailure rethrows the exception held by a failed Result, which is how the
            // failure is taken out of it.
            ResultKt.throwOnFailure(result);
        } catch (Throwable t) {
            failure = t;
        }
        synchronized (this) {
            // A success after cancelSelf still ends as a failure with the cancel cause; e.g. the
            // value 42 arriving after cancel(c) stores FailedState(c).
            if (state instanceof FinishingState && failure == null) {
                failure = ((FinishingState) state).cause;
            }
            // Any other state means the coroutine has already finished, so this resume is ignored
            // and no hook runs.
            if (state != ACTIVE && !(state instanceof FinishingState)) {
                return;
            }
            state = failure != null ? new FailedState(failure) : result;
        }
        if (failure != null) {
            onCancelled(failure, false);
        } else {
            onCompleted(result);
        }
    }

    /** Marks the coroutine as cancelling; it fails with the cause once its block ends. */
    public void cancelSelf(CancellationException cause) {
        synchronized (this) {
            if (state == ACTIVE) {
                state = new FinishingState(cause);
            }
        }
    }

    public void cancelWithCause(CancellationException cause) {
        cancelSelf(cause);
    }

    public void cancel(CancellationException cause) {
        // A null cause becomes a JobCancelledException carrying the default message and this job.
        cancelWithCause(cause != null ? cause : new JobCancelledException(cancellationMessage(), null, this));
    }

    protected void onCompleted(Object value) {
    }

    protected void onCancelled(Throwable cause, boolean handled) {
    }
}
