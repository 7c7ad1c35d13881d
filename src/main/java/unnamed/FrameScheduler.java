/*
 * Process-wide scheduler that moves to the main thread before posting, because
 * Choreographer.getInstance returns the instance of the calling thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

/** Posts frame callbacks to the main thread's Choreographer. */
public final class FrameScheduler {
    public static volatile FrameScheduler instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that concurrent first calls create just one instance, and the volatile field
     * lets later readers see it.
     */
    public static synchronized FrameScheduler initialize() {
        if (instance == null) {
            instance = new FrameScheduler();
        }
        return instance;
    }

    public void postFrameCallback(FrameCallbackType type, Choreographer.FrameCallback callback) {
        mainHandler.post(() -> Choreographer.getInstance().postFrameCallback(callback));
    }
}
