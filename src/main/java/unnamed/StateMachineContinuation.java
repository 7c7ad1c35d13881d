/*
 * Lets Java state-machine classes act as Kotlin coroutine continuations. A subclass supplies
 * invokeSuspend. The inherited resumeWith feeds each resumed value into it and forwards the final
 * outcome to the completion. The one-argument constructor takes the completion's context, and the
 * two-argument one takes the context given.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the hand-written state-machine continuations: the stdlib's own continuation base, so
 * resumeWith runs invokeSuspend and passes its outcome to the completion.
 */
public abstract class StateMachineContinuation extends ContinuationImpl {

    @SuppressWarnings("unchecked")
    protected StateMachineContinuation(Continuation completion) {
        super(completion);
    }

    @SuppressWarnings("unchecked")
    protected StateMachineContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
