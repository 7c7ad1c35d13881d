/*
 * Continuation whose then hands the finished task's result to CompositeHelper.checkReply.
 */
package unnamed;

/** Kind 7: checks an rpc reply bundle and fails on an "error" entry. */
public final class ResultContinuation implements PendingTask.Continuation {
    public final int kind;
    public final CompositeHelper rpc;

    public ResultContinuation(int kind, CompositeHelper rpc) {
        this.kind = kind;
        this.rpc = rpc;
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        // Whatever checkReply returns becomes this step's result; exceptions from getResult or
        // checkReply propagate out of then.
        return CompositeHelper.checkReply(task.getResult());
    }
}
