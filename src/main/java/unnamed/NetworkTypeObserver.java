/*
 * Pairs a weakly held bandwidth listener with a source that reports the current network type as an
 * int.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** Delivers the current network type to a weakly held bandwidth listener. */
public final class NetworkTypeObserver {
    /** Supplies the current network type. */
    public interface Source {
        int getNetworkType();
    }

    public final WeakReference<BandwidthListener> listenerRef;
    public final Source networkTypeSource;

    public NetworkTypeObserver(BandwidthListener listener, Source networkTypeSource) {
        // Weak, so the observer does not keep the listener alive; get() returns null once it is
        // collected.
        this.listenerRef = new WeakReference<>(listener);
        this.networkTypeSource = networkTypeSource;
    }
}
