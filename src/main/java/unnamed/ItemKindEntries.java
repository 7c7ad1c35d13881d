/*
 * Caches ItemKind.values() once as an unmodifiable list, so callers share it instead of cloning
 * the values array on each call.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ItemKindEntries {
    private static final List<ItemKind> ENTRIES = Collections.unmodifiableList(Arrays.asList(ItemKind.values()));

    private ItemKindEntries() {
    }

    public static List<ItemKind> getEntries() {
        return ENTRIES;
    }
}
