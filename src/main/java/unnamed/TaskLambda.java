/*
 * Runnable that resumes the wrapped continuation with Unit through resumeUndispatched on the given
 * dispatcher. kind is stored, but run ignores it, so every run does the same thing.
 */
package unnamed;

import kotlin.Unit;

/** Kind 15: resumes the continuation with Unit, undispatched, on the dispatcher. */
public final class TaskLambda implements Runnable {
    public final int kind;
    public final ExecutorDispatcher dispatcher;
    public final ResumableContinuation continuation;

    public TaskLambda(int kind, ExecutorDispatcher dispatcher, ResumableContinuation continuation) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        continuation.continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
    }
}
