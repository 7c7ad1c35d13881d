/*
 * Tracks one key of an LRU disk cache: two clean files, their temporary dirty counterparts, their
 * lengths, and whether the entry is readable, being edited or marked dead. snapshot opens both
 * clean files and returns an EntrySnapshot. When the cache does not report a safe file system,
 * each stream is wrapped in a TrackedSource and counted in openSourceCount. A missing file closes
 * what was already opened and removes the entry from the cache.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public final class DiskCacheEntry {
    public final LruDiskCache cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean markedDead;
    public EntryEditor currentEditor;
    public int openSourceCount;
    public long sequenceNumber;

    public DiskCacheEntry(LruDiskCache cache, String key) {
        // A null key fails here with NullPointerException before any field is set.
        key.getClass();
        this.cache = cache;
        this.key = key;
        LruDiskCache owner = this.cache;
        owner.getClass();
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList();
        this.dirtyFiles = new ArrayList();
        StringBuilder name = new StringBuilder(key);
        name.append('.');
        int prefixLength = name.length();

        // Each entry has two files: "<key>.<i>" and its temporary "<key>.<i>.tmp".
        for(int i = 0; i < 2; ++i) {
            name.append(i);
            this.cleanFiles.add(new File(this.cache.directory, name.toString()));
            name.append(".tmp");
            this.dirtyFiles.add(new File(this.cache.directory, name.toString()));
            // Truncating back to prefixLength reuses one builder, so key "a" yields "a.0",
            // "a.0.tmp", "a.1" and "a.1.tmp".
            name.setLength(prefixLength);
        }

    }

    public final EntrySnapshot snapshot() throws CloneNotSupportedException {
        byte[] emptyBytes = IoUtil.EMPTY_BYTES;
        // An entry that was never made readable has no snapshot.
        if (!this.readable) {
            return null;
        } else {
            LruDiskCache owner = this.cache;
            // Without a safe file system, an entry under edit or marked dead yields null instead
            // of a snapshot.
            if (!owner.safeFileSystem && (this.currentEditor != null || this.markedDead)) {
                return null;
            } else {
                ArrayList sources = new ArrayList();
                // The lengths are cloned so the snapshot keeps today's sizes even if this entry's
                // array changes later.
                long[] lengthsCopy = this.lengths.clone();

                try {
                    for(int i = 0; i < 2; ++i) {
                        File file = (File)this.cleanFiles.get(i);
                        file.getClass();
                        InputStreamAdapter input = new InputStreamAdapter(new FileInputStream(file), IoTimeout.NONE);
                        Object source = input;
                        if (!owner.safeFileSystem) {
                            // The count is raised before wrapping, and each wrapper is given both
                            // the cache and this entry.
                            ++this.openSourceCount;
                            source = new TrackedSource(input, owner, this);
                        }

                        sources.add(source);
                    }

                    return new EntrySnapshot(this.cache, this.key, this.sequenceNumber, sources, lengthsCopy);
                } catch (FileNotFoundException e) {
                    // Streams opened before the missing file are closed, and even a failed removal
                    // still ends in null.
                    for (Object opened : sources) {
                        IoUtil.closeQuietly((StreamSource)opened);
                    }

                    try {
                        owner.removeEntry(this);
                        return null;
                    } catch (IOException ignored) {
                        return null;
                    }
                }
            }
        }
    }
}
