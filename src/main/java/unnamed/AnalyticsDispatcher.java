/*
 * Builds AnalyticsEventTime stamps from elapsed realtime and a media period, by default the period
 * queue's playing period. Each event is passed on with its id to every listener.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stamps analytics events and sends them to the listeners. */
public final class AnalyticsDispatcher {
    public final PeriodQueue periodQueue = new PeriodQueue();
    /**
     * Copy-on-write, so the listener loop sees a fixed snapshot even if listeners change
     * meanwhile.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public AnalyticsEventTime eventTime(MediaPeriodRef period) {
        return new AnalyticsEventTime(SystemClock.elapsedRealtime(), period);
    }

    public AnalyticsEventTime currentEventTime() {
        // The cast needs playingPeriod to hold a MediaPeriodRef or null.
        return eventTime((MediaPeriodRef) periodQueue.playingPeriod);
    }

    public void sendEvent(AnalyticsEventTime eventTime, int eventId, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventId, event);
        }
    }

    public interface Listener {
        void onEvent(AnalyticsEventTime eventTime, int eventId, Object event);
    }

    /**
     * Holds two untyped slots; of the two, only playingPeriod is read in this class.
     */
    public static final class PeriodQueue {
        public Object playingPeriod;
        public Object readingPeriod;
    }
}
