/*
 * Holds the image hierarchy, request id and current data source, and accepts outcomes only from
 * the current source, closing and ignoring stale ones. A result stores the image and updates
 * progress. A failure stores the error and drops the source once it is finished.
 */
package unnamed;

import android.util.Log;

/** Drawee controller: keeps the current source for its key and takes that source's outcome. */
public class ImageController {
    public LayeredHierarchy hierarchy;
    public String id;
    public ResultSource dataSource;
    public Object image;
    public Throwable failure;

    public boolean isCurrentSource(String key, ResultSource source) {
        // A source is current only when it is the same object as dataSource and key equals id, so
        // a null key never matches.
        return source == this.dataSource && key != null && key.equals(this.id);
    }

    public void logMessage(String message, Throwable error) {
        Log.v("ImageController", this.id + ": " + message, error);
    }

    public void handleResult(String key, ResultSource source, Object result, float progress, boolean isFinished, boolean isFinal, boolean deliveredImmediately) {
        if (!isCurrentSource(key, source)) {
            source.close();
            return;
        }
        this.image = result;
        if (this.hierarchy != null) {
            // A finished result shows full progress, 1.0, whatever progress was passed.
            this.hierarchy.setProgress(isFinished ? 1.0f : progress);
        }
    }

    public void handleFailure(String key, ResultSource source, Throwable error, boolean isFinished) {
        if (!isCurrentSource(key, source)) {
            source.close();
            return;
        }
        this.failure = error;
        if (isFinished) {
            // Clearing dataSource before closing makes later callbacks from this source count as
            // stale.
            this.dataSource = null;
            source.close();
        }
    }
}
