/*
 * Static helpers: both error methods build the same exception by taking the iterator's next
 * element, and concat joins a prefix with a value's string form.
 */
package unnamed;

import java.util.Iterator;

/** Errors for iterators that should have been empty. */
public final class IteratorUtil {
    private IteratorUtil() {
    }

    public static IllegalStateException elementError(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    public static IllegalStateException unexpectedElement(Iterator<?> iterator) {
        return elementError(iterator);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
