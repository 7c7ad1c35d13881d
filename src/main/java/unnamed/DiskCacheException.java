/*
 * IOException subtype for disk cache failures, built from a message, a message with a cause, or a
 * cause alone.
 */
package unnamed;

import java.io.IOException;

public class DiskCacheException extends IOException {

    public DiskCacheException(String detailMessage) {
        super(detailMessage);
    }

    public DiskCacheException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DiskCacheException(Throwable cause) {
        super(cause);
    }

}
