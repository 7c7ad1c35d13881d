/*
 * Uses a collection's size as the capacity hint and falls back to 10 for other iterables.
 */
package unnamed;

import java.util.Collection;

public final class MapBuilder {
    /** Initial capacity for a list built from the given elements. */
    public static int capacityOf(Iterable<?> elements) {
        return elements instanceof Collection ? ((Collection<?>) elements).size() : 10;
    }
}
