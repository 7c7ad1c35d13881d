/*
 * Both calls carry the caller and a request id; the second also says whether the playback position
 * resets, and either may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/** Remote media session calls that replace the playlist. */
public interface RemoteSession {
    void setItems(ControllerCallback caller, int requestId, ItemListCarrier items) throws RemoteException;

    void setItemsWithReset(ControllerCallback caller, int requestId, ItemListCarrier items, boolean resetPosition) throws RemoteException;
}
