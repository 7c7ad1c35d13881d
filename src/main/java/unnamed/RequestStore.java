/*
 * A static WeakHashMap maps each store key to its store; dispatch looks the store up and relays
 * start, stop or destroy to its listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/** Request lifecycle of one activity store: tells its listeners about start, stop and destroy. */
public final class RequestStore {
    /**
     * Weak keys: an entry vanishes once its key is otherwise unreachable.
     */
    private static final Map<ViewModelStoreKey, RequestStore> STORES = new WeakHashMap<>();
    public final ViewModelStoreKey key;
    private final ArrayList<StoreRemovalListener> listeners = new ArrayList<>();

    public RequestStore(ViewModelStoreKey key) {
        this.key = key;
        synchronized (STORES) {
            // A second store for the same key replaces the first in the map.
            STORES.put(key, this);
        }
    }

    public void addListener(StoreRemovalListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    /** Delivers a state (2 started, 4 stopped, 5 destroyed) to the store's listeners. */
    static void dispatch(ViewModelStoreKey key, int state) {
        RequestStore store;
        synchronized (STORES) {
            // Destroy removes the store, so later dispatches for that key find nothing and return.
            store = state == 5 ? STORES.remove(key) : STORES.get(key);
        }
        if (store == null) {
            return;
        }
        ArrayList<StoreRemovalListener> copy;
        synchronized (store.listeners) {
            // Listeners run on a copy outside the lock, so a callback may add listeners without a
            // deadlock or ConcurrentModificationException.
            copy = new ArrayList<>(store.listeners);
        }
        for (StoreRemovalListener listener : copy) {
            // Any other state, such as 3, notifies no one.
            if (state == 2) {
                listener.onStart();
            } else if (state == 4) {
                listener.onStop();
            } else if (state == 5) {
                listener.onDestroy();
            }
        }
    }
}
