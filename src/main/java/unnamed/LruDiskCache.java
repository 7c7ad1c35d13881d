/*
 * Removal side of an LRU disk cache: entries live in an access-ordered map, and removeEntry either
 * deletes an entry's two files or, where open files can't be deleted, only marks the entry dead.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

/** Journal-free LRU disk cache of two-file entries under directory. */
public final class LruDiskCache {
    public final File directory;
    /** False where open files cannot be deleted: entries in use are then only marked dead. */
    public final boolean safeFileSystem;
    /**
     * The access-order flag moves each entry to the end when it is read, so iteration starts at
     * the least recently used entry.
     */
    public final LinkedHashMap<String, DiskCacheEntry> entries = new LinkedHashMap<>(0, 0.75f, true);

    public LruDiskCache(File directory, boolean safeFileSystem) {
        this.directory = directory;
        this.safeFileSystem = safeFileSystem;
    }

    /** Deletes the entry's files and forgets it; an entry still in use is marked dead instead. */
    public synchronized boolean removeEntry(DiskCacheEntry entry) throws IOException {
        if (!this.safeFileSystem && (entry.openSourceCount > 0 || entry.currentEditor != null)) {
            entry.markedDead = true;
            return true;
        }
        for (int i = 0; i < 2; i++) {
            File file = (File) entry.cleanFiles.get(i);
            // A file that is already gone counts as deleted. A failed delete throws and leaves the
            // entry in the map.
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            entry.lengths[i] = 0L;
        }
        entry.readable = false;
        this.entries.remove(entry.key);
        return true;
    }
}
