/*
 * Runs one sync attempt: with a connected network it calls syncToken, otherwise it hands itself to
 * a new MultiPurposeReceiver and stops.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

/** Messaging background sync; without a network it waits for connectivity through a receiver. */
public final class BackgroundSyncTask implements Runnable {
    public final FirebaseMessaging messaging;

    public BackgroundSyncTask(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public boolean hasConnectivity() {
        ConnectivityManager manager = (ConnectivityManager) messaging.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        if (!hasConnectivity()) {
            MultiPurposeReceiver receiver = new MultiPurposeReceiver();
            // The receiver keeps this task as its manager and is registered for connectivity; run
            // then returns without syncing.
            receiver.manager = this;
            receiver.registerConnectivityReceiver();
            return;
        }
        messaging.syncToken();
    }
}
