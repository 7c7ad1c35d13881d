/*
 * Map that stores up to arraySize entries in a list searched linearly and sends further keys to an
 * insertion-ordered LinkedHashMap. A key lives in only one of the two, and entrySet walks both
 * through MapEntryIterator.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that keeps its first entries in a list and the rest in an overflow map. */
public class SmallArrayMap extends AbstractMap {
    public final int arraySize;
    public final ArrayList entries = new ArrayList();
    public final Map overflow = new LinkedHashMap();
    /**
     * Once true, put, remove and removeAt throw UnsupportedOperationException.
     */
    public boolean immutable;
    /**
     * Passed through to MapEntryIterator; subclasses choose it through the protected constructor.
     */
    private final int iteratorKind;

    public SmallArrayMap(int arraySize) {
        this(arraySize, 0);
    }

    protected SmallArrayMap(int arraySize, int iteratorKind) {
        this.arraySize = arraySize;
        this.iteratorKind = iteratorKind;
    }

    public void ensureMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Uses Equality.areEqual; returns -1 when the key is only in overflow or absent.
     */
    private int indexOf(Object key) {
        for (int i = 0; i < entries.size(); i++) {
            if (Equality.areEqual(((Map.Entry) entries.get(i)).getKey(), key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        int index = indexOf(key);
        if (index >= 0) {
            return ((Map.Entry) entries.get(index)).setValue(value);
        }
        // The overflow check keeps a key from sitting in both places. E.g. with arraySize 2,
        // putting a, b and c puts c in overflow; after remove a, put c updates overflow while put
        // d goes to the list.
        if (entries.size() < arraySize && !overflow.containsKey(key)) {
            entries.add(new AbstractMap.SimpleEntry(key, value));
            return null;
        }
        return overflow.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        ensureMutable();
        int index = indexOf(key);
        return index >= 0 ? removeAt(index) : overflow.remove(key);
    }

    /** Removes the list entry at index and returns its value. */
    public Object removeAt(int index) {
        ensureMutable();
        // The freed slot is not refilled from overflow.
        return ((Map.Entry) entries.remove(index)).getValue();
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new MapEntryIterator(SmallArrayMap.this, iteratorKind);
            }

            @Override
            public int size() {
                return entries.size() + overflow.size();
            }
        };
    }
}
