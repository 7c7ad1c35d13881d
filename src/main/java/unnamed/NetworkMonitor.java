/*
 * Holds one network with its connectivity manager and last-known capabilities, and runs the given
 * callback when told of a change.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Tracks the capabilities of one network and reports changes. */
public final class NetworkMonitor {
    public final ConnectivityManager connectivityManager;
    public final Network network;
    /**
     * Mutable and not set by the constructor, so it stays null until assigned.
     */
    public NetworkCapabilities capabilities;
    private final Runnable onChanged;

    public NetworkMonitor(ConnectivityManager connectivityManager, Network network, Runnable onChanged) {
        this.connectivityManager = connectivityManager;
        this.network = network;
        this.onChanged = onChanged;
    }

    /**
     * Runs the callback synchronously on the calling thread.
     */
    public void notifyChanged() {
        onChanged.run();
    }
}
