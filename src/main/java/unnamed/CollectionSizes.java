/*
 * Helper for capacity hints. It returns the exact size when the iterable is a Collection, and
 * otherwise returns 10 without iterating.
 */
package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a Collection; 10 for any other Iterable. */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
