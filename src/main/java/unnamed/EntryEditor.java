/*
 * Edits one disk cache entry. The constructor claims the entry by making itself its current
 * editor. commit, holding the cache's lock, moves each written dirty file over its clean file,
 * records the new lengths, marks the entry readable, clears the editor and puts the entry into the
 * cache's map. An editor commits at most once; a second commit throws.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/** Edits one entry: values are written to the dirty files and published by commit. */
public final class EntryEditor implements CacheEditor {
    public final DiskCacheEntry entry;
    public boolean done;

    public EntryEditor(DiskCacheEntry entry) {
        this.entry = entry;
        entry.currentEditor = this;
    }

    /** Moves each written dirty file over its clean file; the entry becomes readable. */
    @Override
    public void commit() {
        DiskCacheEntry entry = this.entry;
        synchronized (entry.cache) {
            if (this.done) {
                throw new IllegalStateException("editor already completed");
            }
            // Two value slots per entry; a slot whose dirty file was never written keeps its old
            // clean file and length.
            for (int i = 0; i < 2; i++) {
                File dirty = (File) entry.dirtyFiles.get(i);
                File clean = (File) entry.cleanFiles.get(i);
                if (dirty.exists()) {
                    // Deleting first lets renameTo succeed where the platform will not rename over
                    // an existing file.
                    clean.delete();
                    if (!dirty.renameTo(clean)) {
                        // A failed rename throws after earlier slots have already moved, and done
                        // stays false.
                        throw new IllegalStateException(new IOException("failed to rename " + dirty));
                    }
                    entry.lengths[i] = clean.length();
                }
            }
            entry.readable = true;
            entry.currentEditor = null;
            entry.cache.entries.put(entry.key, entry);
            this.done = true;
        }
    }
}
