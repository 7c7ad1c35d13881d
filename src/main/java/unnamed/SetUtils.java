/*
 * Static helper that builds insertion-ordered sets.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils {
    /** The elements as an insertion-ordered set. */
    public static <T> Set<T> toSet(Iterable<? extends T> elements) {
        Set<T> set = new LinkedHashSet<>();
        for (T element : elements) {
            // Duplicates are dropped and keep their first position, e.g. [b, a, b] gives {b, a}.
            set.add(element);
        }
        return set;
    }
}
