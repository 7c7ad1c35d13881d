/*
 * Holds an integer id with three lists that start empty. The name must be non-null, because
 * getClass on a null name throws, but the name is not stored.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemQueue {
    public final int id;
    public final ArrayList firstItems;
    public final ArrayList secondItems;
    public final ArrayList thirdItems;

    public ItemQueue(int id, String name) {
        name.getClass();
        this.id = id;
        this.firstItems = new ArrayList(0);
        this.secondItems = new ArrayList(0);
        this.thirdItems = new ArrayList(0);
        ItemKind.Companion.getClass();
        Iterable entries = ItemKindEntries.getEntries();
        new ArrayList<>();
        // Each ItemKind entry is null-checked through getClass.
        for (ItemKind kind : (Iterable<ItemKind>) entries) {
            kind.getClass();
        }
    }
}
