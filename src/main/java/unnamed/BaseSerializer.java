/*
 * put charges sizeOf each item against maxSize and trims least recently used entries until
 * currentSize fits; every eviction, replaced item or rejected item is passed to onUpdate.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** LRU cache bounded by the total size of its items; evicted or replaced items go to onUpdate. */
public abstract class BaseSerializer {
    /**
     * Access order (the true flag) puts the least recently used entry first, which trimToSize
     * removes first.
     */
    private final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>(100, 0.75f, true);
    public long maxSize;
    public long currentSize;

    public BaseSerializer(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * With the default size of 1, maxSize counts entries.
     */
    public int sizeOf(Object item) {
        return 1;
    }

    /** Called with a key and the item that just left the cache. */
    public void onUpdate(Object key, Object item) {
    }

    public synchronized Object get(Object key) {
        return this.cache.get(key);
    }

    public synchronized Object put(Object key, Object item) {
        long size = sizeOf(item);
        // An item as large as maxSize is never stored: with maxSize 10 and size 10 it goes
        // straight to onUpdate, and any entry under key stays.
        if (size >= this.maxSize) {
            onUpdate(key, item);
            return null;
        }
        if (item != null) {
            this.currentSize += size;
        }
        Object old = this.cache.put(key, item);
        if (old != null) {
            this.currentSize -= sizeOf(old);
            // Putting an equal item again adjusts the size without notifying.
            if (!old.equals(item)) {
                onUpdate(key, old);
            }
        }
        trimToSize(this.maxSize);
        return old;
    }

    public synchronized Object remove(Object key) {
        // Explicit removal does not call onUpdate.
        Object item = this.cache.remove(key);
        if (item != null) {
            this.currentSize -= sizeOf(item);
        }
        return item;
    }

    public synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> it = this.cache.entrySet().iterator();
        // Example: maxSize 3 with unit sizes, a fourth put gives currentSize 4, so one eldest
        // entry is evicted; trimToSize(-1) empties the cache.
        while (this.currentSize > size && it.hasNext()) {
            Map.Entry<Object, Object> last = it.next();
            it.remove();
            this.currentSize -= sizeOf(last.getValue());
            onUpdate(last.getKey(), last.getValue());
        }
    }
}
