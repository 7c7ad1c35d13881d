/*
 * Continues a task chain: it takes the previous task's result as the app id and sends a delete
 * request built from it.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.ExecutorService;

/** Given the installation id, sends the delete request over the rpc channel. */
public final class DeleteTokenContinuation implements PendingTask.Continuation {
    public final GmsRpcClient client;
    public final ExecutorService executor;
    public final int kind;

    public DeleteTokenContinuation(GmsRpcClient client, ExecutorService executor, int kind) {
        this.client = client;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Object then(PendingTask task) throws Exception {
        // client.rpc must be a CompositeHelper and its source must be an AppInfo, or these casts
        // throw ClassCastException.
        CompositeHelper rpc = (CompositeHelper) client.rpc;
        Bundle extras = new Bundle();
        extras.putString("delete", "1");
        // If getResult throws, or the result is not a String, this step ends with an exception and
        // the request is never sent.
        extras.putString("appid", (String) task.getResult());
        return rpc.send(MessagingMetadata.getDefaultSenderId((AppInfo) rpc.source), extras, true);
    }
}
