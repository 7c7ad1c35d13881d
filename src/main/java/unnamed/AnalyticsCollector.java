/*
 * Stamps events with elapsed realtime and the queue tracker's current entry, then hands each event
 * to every registered listener by running a task on it.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tracks the player's media-period queue and sends stamped analytics events to listeners. */
public final class AnalyticsCollector {
    public final PlayerState player;
    public final CompositeHelper queueTracker = new CompositeHelper(null);
    /**
     * Copy-on-write, so listeners can be added or removed while an event is being sent.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public AnalyticsCollector(PlayerState player) {
        this.player = player;
    }

    public EventTime generateEventTime() {
        // elapsedRealtime counts since boot, including sleep, so stamps stay ordered when the wall
        // clock changes. The cast needs current to be a ViewEvent or null.
        return new EventTime(SystemClock.elapsedRealtime(), (ViewEvent) queueTracker.current);
    }

    public void sendEvent(EventTime eventTime, int eventId, EventTask task) {
        // The task is run once per listener, in the order they were registered.
        for (Listener listener : listeners) {
            task.invoke(listener);
        }
    }

    public interface Listener {
        void onVideoInputFormatChanged(EventTime eventTime, EventPayload format, EventDetail reuse);
    }
}
