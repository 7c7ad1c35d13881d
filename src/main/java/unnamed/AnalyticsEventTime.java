/*
 * Immutable pairing of a realtime stamp in milliseconds with the media period it refers to.
 */
package unnamed;

/** When, and for which media period, an analytics event happened. */
public final class AnalyticsEventTime {
    /**
     * Taken from SystemClock.elapsedRealtime by AnalyticsDispatcher.
     */
    public final long realtimeMs;
    public final MediaPeriodRef period;

    public AnalyticsEventTime(long realtimeMs, MediaPeriodRef period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
