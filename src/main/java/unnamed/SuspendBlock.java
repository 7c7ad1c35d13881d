/*
 * Abstract suspend body with a receiver. create returns a new continuation for one run, and arity
 * and completion pass straight to SuspendLambdaBase.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of the compiled suspend blocks that take a receiver: create makes a fresh copy bound to
 * the receiver and completion, and invokeSuspend runs its body.
 */
public abstract class SuspendBlock extends SuspendLambdaBase {
    protected SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Object receiver, Continuation completion);
}
