/*
 * Guards a continuation so that only the first resume reaches it; the state field both records the
 * outcome and marks that a resume happened. Later resumes, and any resume after setState has
 * stored a non-null value, are dropped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Wraps a continuation so it is resumed at most once; state is null while waiting, then the
 * result (or a CancelledState put there by a cancel).
 */
public final class ContinuationWrapper implements Continuation<Object> {
    private final Continuation<Object> delegate;
    private volatile Object state;

    public ContinuationWrapper(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // The check and the write share the lock, so two racing resumes cannot both pass; the
        // delegate is called after the lock is released.
        synchronized (this) {
            if (state != null) {
                return;
            }
            // A null result leaves state null, so it does not block a later resume.
            state = result;
        }
        // A ClassValueFailure reaches Kotlin code as a failed Result.
        delegate.resumeWith(result instanceof ClassValueFailure ? kotlin.ResultKt.createFailure(((ClassValueFailure) result).exception) : result);
    }
}
