/*
 * Static helpers that throw or build iterator errors.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    /** The error for an element found where none was expected; the caller throws it. */
    public static IllegalStateException unexpected(Iterator<?> iterator) {
        // Calls next() to put the offending element in the message, so the iterator advances and
        // must have an element left.
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
