/*
 * Records the latest byte counts of one download for its owner; the volatile fields let other
 * threads read fresh values.
 */
package unnamed;

/** Follows the progress of one download of owner. */
public final class DownloadListener {
    public final FileSystemTaskOwner owner;
    public volatile long bytesWritten;
    /**
     * Stays -1 until the first progress report.
     */
    public volatile long totalBytes = -1L;

    public DownloadListener(FileSystemTaskOwner owner) {
        this.owner = owner;
    }

    public void onProgress(long bytesWritten, long totalBytes) {
        this.bytesWritten = bytesWritten;
        this.totalBytes = totalBytes;
    }
}
