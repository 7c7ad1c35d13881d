/*
 * Fixed list backed by an array copied through the collection's toArray at construction;
 * AbstractList supplies iteration and rejects changes.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** A read-only copy of a list. */
public final class ImmutableItemList extends AbstractList<Object> {
    public static final ImmutableItemList EMPTY = new ImmutableItemList(new ArrayList<>());
    private final Object[] items;

    private ImmutableItemList(Collection<?> source) {
        this.items = source.toArray();
    }

    public static ImmutableItemList copyOf(Collection<?> source) {
        return new ImmutableItemList(source);
    }

    @Override
    public Object get(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array.
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
