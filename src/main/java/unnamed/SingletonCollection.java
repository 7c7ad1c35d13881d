/*
 * Collection that holds one element until clear; size is 1 or 0, and the three static accessors
 * all return the live modCount.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;

/** A collection of at most one element; clear() counts as a modification. */
public final class SingletonCollection extends AbstractCollection {
    public Object element;
    /**
     * This flag, not a null element, decides emptiness, so a collection built with null still has
     * size 1.
     */
    public boolean empty;
    public int modCount;

    public SingletonCollection(Object element) {
        this.element = element;
    }

    public static int initialModCount(SingletonCollection collection) {
        return collection.modCount;
    }

    public static int currentModCount(SingletonCollection collection) {
        return collection.modCount;
    }

    public static int reportedModCount(SingletonCollection collection) {
        return collection.modCount;
    }

    @Override
    public void clear() {
        element = null;
        empty = true;
        // Bumped even when already empty, e.g. two clears leave modCount at 2.
        modCount++;
    }

    @Override
    public int size() {
        return empty ? 0 : 1;
    }

    @Override
    public Iterator iterator() {
        return empty ? Collections.emptyIterator() : new ModCountIterator(this);
    }
}
