/*
 * Owns one FileDownloader, created with the module, that runs its downloads.
 */
package unnamed;

/** The file-system module that owns download and write tasks; client does its downloads. */
public class FileSystemTaskOwner {
    public final FileDownloader client = new FileDownloader(15000, 60000);
}
