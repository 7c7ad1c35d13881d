/*
 * One class serves two kinds of listener. Iterators subclass it for removal callbacks. The
 * two-argument form ties a key to a cache, and onDestroy evicts that key from it.
 */
package unnamed;

import java.util.Map;

/**
 * Two roles: a store iterator told about removed entries (subclasses override onEntryRemoved),
 * and a lifecycle listener that drops a cached request manager when its store is destroyed.
 */
public class StoreRemovalListener {
    public final MapTask mapTask;
    public final ViewModelStoreKey key;

    protected StoreRemovalListener() {
        // Iterator subclasses use this form; with no mapTask, onDestroy does nothing.
        this(null, null);
    }

    public StoreRemovalListener(MapTask mapTask, ViewModelStoreKey key) {
        this.mapTask = mapTask;
        this.key = key;
    }

    /** Called before a store entry is unlinked; plain listeners ignore it. */
    public void onEntryRemoved(StoreEntry entry) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (this.mapTask != null) {
            ((Map) this.mapTask.cache).remove(this.key);
        }
    }
}
