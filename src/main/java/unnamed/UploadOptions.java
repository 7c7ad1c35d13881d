/*
 * Immutable description of one upload part; all three strings are stored as given, and a null
 * mimeType stays null.
 */
package unnamed;

/** One file of a multipart upload: its URI or path, MIME type (null to detect) and file name. */
public final class UploadOptions {
    public final String uri;
    public final String mimeType;
    public final String fileName;

    public UploadOptions(String uri, String mimeType, String fileName) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }
}
