/*
 * Runs a two-argument block once, passing the receiver and this continuation as its arguments,
 * then returns the value it is resumed with. The label field records progress: 0 before the block
 * runs, 1 while waiting to be resumed, and 2 once finished; any call after that fails.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineBlockContinuation extends StateMachineContinuation {

    public int label;
    public final Function2 block;
    public final SuspendHandle receiver;

    public CoroutineBlockContinuation(SuspendHandle completion, SuspendContext context, Function2 block, SuspendHandle receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // The label is advanced before the block is invoked, so a resumption after the
                // block suspends enters case 1 and does not run the block again.
                this.label = 1;
                ResultHelper.checkResult(result);
                Function2 block = this.block;
                CompatHelper.checkArity(2, block);
                return block.invoke(this.receiver, this);
            case 1:
                this.label = 2;
                ResultHelper.checkResult(result);
                return result;
            default:
                Errors.fail("This coroutine had already completed");
                return null;
        }
    }
}
