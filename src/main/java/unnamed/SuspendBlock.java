package unnamed;

/**
 * Base of the compiled suspend blocks that take a receiver: create makes a fresh copy bound to
 * the receiver and completion, and invokeSuspend runs its body.
 */
public abstract class SuspendBlock extends SuspendLambdaBase implements Resumable {
    protected SuspendBlock(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable create(Object receiver, Resumable completion);
}
