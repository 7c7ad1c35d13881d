/*
 * Second step of a token delete: checks the previous task's reply and wraps the checked value in a
 * finished task.
 */
package unnamed;

/** Checks the rpc reply of a token delete. */
public final class DeleteTokenResultContinuation implements PendingTask.Continuation {
    public final GmsRpcClient client;
    public final int kind;

    public DeleteTokenResultContinuation(GmsRpcClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        // Anything thrown by getResult or checkReply propagates out of then, so no task is
        // returned.
        return PendingTask.of(CompositeHelper.checkReply(task.getResult()));
    }
}
