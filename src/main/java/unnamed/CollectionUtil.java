/*
 * Adds every item to the target, using a single bulk addAll when the source is a Collection.
 */
package unnamed;

import java.util.Collection;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    @SuppressWarnings("unchecked")
    public static boolean addAll(Collection<?> target, Iterable<?> items) {
        if (items instanceof Collection) {
            return ((Collection<Object>) target).addAll((Collection<?>) items);
        }
        boolean changed = false;
        for (Object item : items) {
            // |= keeps the result true once any add has changed the target. For example, adding 1,
            // 1 to an empty set returns true.
            changed |= ((Collection<Object>) target).add(item);
        }
        return changed;
    }
}
