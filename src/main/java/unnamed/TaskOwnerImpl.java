/*
 * The handler and the queue are each created once per instance; enqueue maps to Handler.post,
 * whose boolean result is discarded.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A task owner whose queue runs the actions on the main thread, in order. */
public final class TaskOwnerImpl implements TaskOwner {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Queue queue = handler::post;

    @Override
    public Queue queue() {
        return queue;
    }
}
