/*
 * A node of a circular doubly linked list. A new entry points to itself in both directions and
 * holds its key.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedEntry {
    public ArrayList items;
    public LinkedEntry next = this;
    public LinkedEntry prev = this;
    public final Object value;

    public LinkedEntry(EntryKey key) {
        this.value = key;
    }
}
