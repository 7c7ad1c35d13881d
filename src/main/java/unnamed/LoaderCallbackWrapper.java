/*
 * Forwards each outcome to the target's loaded or fail method and then shuts down the executor
 * that did the loading.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes the load outcome on, then shuts the loading executor down. */
public final class LoaderCallbackWrapper implements LoaderCallback {
    public final Closeables target;
    public final ThreadPoolExecutor executor;

    public LoaderCallbackWrapper(Closeables target, ThreadPoolExecutor executor) {
        this.target = target;
        this.executor = executor;
    }

    @Override
    public void onLoaded(EmojiMetadata metadata) {
        try {
            target.loaded(metadata);
        } finally {
            // Runs in finally, so the executor is shut down even when the target throws; shutdown
            // lets tasks already queued finish.
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            target.fail(error);
        } finally {
            executor.shutdown();
        }
    }
}
