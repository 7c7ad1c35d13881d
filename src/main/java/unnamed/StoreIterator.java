/*
 * Walks linked store entries in either direction and stays valid while entries are removed.
 * nextEntry is what the next call returns, and expectedEnd is the last entry to return.
 * onEntryRemoved must run before the entry is unlinked, because the fix-up reads the removed
 * entry's own links.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a LinkedHashStore from start to end (kind 0: forward, else backward), surviving removals. */
public final class StoreIterator extends StoreRemovalListener implements Iterator {
    public final int kind;
    public StoreEntry expectedEnd;
    public StoreEntry nextEntry;

    public StoreIterator(StoreEntry start, StoreEntry end, int kind) {
        this.kind = kind;
        // For a backward walk the roles swap: iteration starts at end and stops after start.
        this.expectedEnd = kind == 0 ? end : start;
        this.nextEntry = kind == 0 ? start : end;
    }

    private StoreEntry forward(StoreEntry entry) {
        return kind == 0 ? entry.next : entry.previous;
    }

    private StoreEntry backward(StoreEntry entry) {
        return kind == 0 ? entry.previous : entry.next;
    }

    private StoreEntry following() {
        // Gives null once the end entry has been handed out, or after removals have emptied the
        // range.
        if (nextEntry == expectedEnd || expectedEnd == null) {
            return null;
        }
        return forward(nextEntry);
    }

    @Override
    public void onEntryRemoved(StoreEntry entry) {
        // Removing the only remaining entry empties the range, so hasNext turns false.
        if (expectedEnd == entry && entry == nextEntry) {
            nextEntry = null;
            expectedEnd = null;
        }
        // A removed end moves one step back toward the walk; forward over A, B, C with nextEntry
        // B, removing C makes B the end, so B is returned last.
        if (expectedEnd == entry) {
            expectedEnd = backward(expectedEnd);
        }
        // Runs after the end update so following() compares against the new end.
        if (nextEntry == entry) {
            nextEntry = following();
        }
    }

    @Override
    public boolean hasNext() {
        return nextEntry != null;
    }

    @Override
    public Object next() {
        StoreEntry result = nextEntry;
        if (result == null) {
            throw new NoSuchElementException();
        }
        nextEntry = following();
        return result;
    }
}
