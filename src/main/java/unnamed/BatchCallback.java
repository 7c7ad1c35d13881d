/*
 * Sends a list of session items to a remote session sink as one serialized batch, in one of two
 * ways chosen by a mode code. run turns each item into serialize(true) output and collects the
 * results in an immutable sequence. It wraps that sequence in an ItemListCarrier and hands it,
 * with the controller's callback stub and the request id, to the sink.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

public final class BatchCallback implements SessionTask {
    public final int mode;
    public final SessionController target;
    public final List items;

    public BatchCallback(SessionController target, List items, int mode) {
        this.mode = mode;
        this.target = target;
        this.items = items;
    }

    // The mode picks which session call receives the serialized items.
    @Override
    public final void run(RemoteSession sink, int requestId) throws RemoteException {
        int mode = this.mode;
        int index = 0;
        List items = this.items;
        SessionController target = this.target;
        // Mode 0 calls setItems, and every other mode calls setItemsWithReset with true as its
        // last argument; both branches build the same payload.
        switch(mode) {
            case 0:
                ControllerCallback key = target.callbackStub;
                ImmutableSequenceBuilder handler = ImmutableSequence.builder();
                // Each element is cast to SessionItem, so a foreign element throws
                // ClassCastException before anything reaches the sink.
                for(; index < items.size(); ++index) {
                    handler.add(((SessionItem)items.get(index)).serialize(true));
                }
                ArraySequence result = handler.build();
                sink.setItems(key, requestId, new ItemListCarrier(result));
                return;
            default:
                ControllerCallback key0 = target.callbackStub;
                ImmutableSequenceBuilder handler0 = ImmutableSequence.builder();
                for(; index < items.size(); ++index) {
                    handler0.add(((SessionItem)items.get(index)).serialize(true));
                }
                ArraySequence result1 = handler0.build();
                sink.setItemsWithReset(key0, requestId, new ItemListCarrier(result1), true);
                return;
        }
    }
}
