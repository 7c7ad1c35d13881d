/*
 * Player state shared with listeners: the surface, error handler and color details are plain
 * mutable fields, while the event queue and analytics dispatcher are built per instance.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Player state shared with its component listeners. */
public final class PlayerInternals {
    public Surface outputSurface;
    public Consumer<PlayerErrorInfo> errorHandler;
    public VideoColorDetails videoColorDetails;
    public final EventQueue listenerSet = new EventQueue();
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();

    public void setOutputSurface(Surface surface) {
        this.outputSurface = surface;
    }

    /** Events waiting to be delivered to the player's listeners, as {id, event} pairs. */
    public static final class EventQueue {
        /**
         * Each entry is {boxed id, event}, kept in the order queueEvent was called.
         */
        public final ArrayList<Object[]> queued = new ArrayList<>();

        public synchronized void queueEvent(int eventId, Object event) {
            queued.add(new Object[]{eventId, event});
        }
    }
}
