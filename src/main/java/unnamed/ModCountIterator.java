/*
 * Iterates a one-element collection, yielding its element once. It fails fast when the
 * collection's modification count no longer matches the value captured at construction.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class ModCountIterator implements Iterator {
    public boolean exhausted;
    public final SingletonCollection collection;
    public final int expectedModCount;

    public ModCountIterator(SingletonCollection collection) {
        this.collection = collection;
        this.expectedModCount = SingletonCollection.initialModCount(collection);
    }

    public final void checkForComodification() {
        SingletonCollection collection = this.collection;
        if (SingletonCollection.currentModCount(collection) != this.expectedModCount) {
            throw new ConcurrentModificationException("ModCount: " + SingletonCollection.reportedModCount(collection)
                    + "; expected: " + this.expectedModCount);
        }
    }

    @Override
    public final boolean hasNext() {
        return !this.exhausted;
    }

    @Override
    public final Object next() {
        if (this.exhausted) {
            IteratorErrors.noSuchElement();
            return null;
        }
        // exhausted is set before the check, so a next() that throws still ends the iteration.
        this.exhausted = true;
        checkForComodification();
        return this.collection.element;
    }

    @Override
    public final void remove() {
        checkForComodification();
        // Clearing the collection removes its only element. This is not guarded by exhausted, so
        // it can run before next().
        this.collection.clear();
    }
}
