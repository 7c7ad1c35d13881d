/*
 * size is final and forwards to getSize; add, set and remove stay AbstractList's, which throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;

/** A read-only list; subclasses give getSize and get. */
public abstract class BaseReadOnlyList extends AbstractList implements CollectionMarker {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(0, this);
    }
}
