/*
 * Wraps a kotlinx CancellableContinuation together with a TaskContext built from its coroutine
 * context.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/** A cancellable continuation waiting for a delay to pass. */
public final class ResumableContinuation {
    public final CancellableContinuation<Unit> continuation;
    public final TaskContext context;

    public ResumableContinuation(CancellableContinuation<Unit> continuation) {
        this.continuation = continuation;
        // Computed once, at construction, from the continuation's CoroutineContext.
        this.context = TaskContext.of(continuation.getContext());
    }

    public void invokeOnCancellation(CancelHandler handler) {
        // Delegates to kotlinx, which runs the handler when the continuation is cancelled; kotlinx
        // accepts only one handler per continuation.
        continuation.invokeOnCancellation(handler);
    }
}
