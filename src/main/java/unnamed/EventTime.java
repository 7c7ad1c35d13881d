/*
 * Immutable time of an analytics event in realtime ms, plus the media period it belongs to.
 */
package unnamed;

/** When, and in which media period, an analytics event happened. */
public final class EventTime {
    public final long realtimeMs;
    public final ViewEvent mediaPeriodId;

    public EventTime(long realtimeMs, ViewEvent mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
