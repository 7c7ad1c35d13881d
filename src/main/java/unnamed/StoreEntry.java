/*
 * A doubly linked, immutable key-value node: next and previous chain the entries in order, while
 * key and value never change after construction.
 */
package unnamed;

import java.util.Map;

/** A node of LinkedHashStore. */
public final class StoreEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    public StoreEntry next;
    public StoreEntry previous;

    public StoreEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        // Key and value are final, so every mutation attempt is refused.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StoreEntry)) {
            return false;
        }
        StoreEntry other = (StoreEntry) obj;
        // The key is compared with equals and must be non-null; only another StoreEntry can be
        // equal, never another Map.Entry type.
        return key.equals(other.key) && Equality.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        // Same XOR shape as the Map.Entry hash, with a null value counting as 0; a null key throws
        // here.
        return key.hashCode() ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
