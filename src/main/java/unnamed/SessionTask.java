/*
 * Callback interface that runs a call against a RemoteSession with its request id.
 */
package unnamed;

import android.os.RemoteException;

/** A call made on a remote session with a request id. */
public interface SessionTask {
    void run(RemoteSession sink, int requestId) throws RemoteException;
}
