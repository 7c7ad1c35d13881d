/*
 * Binds an event time, a format payload and a decoder detail; invoke reports them to an analytics
 * listener as a video input format change.
 */
package unnamed;

/** Kind 5: tells a listener the video input format changed. */
public final class EventTask {
    public final EventTime eventTime;
    public final EventPayload payload;
    public final EventDetail detail;
    public final int kind;

    public EventTask(EventTime eventTime, EventPayload payload, EventDetail detail, int kind) {
        this.eventTime = eventTime;
        this.payload = payload;
        this.detail = detail;
        this.kind = kind;
    }

    /**
     * Runs on the caller's thread; the same task can be invoked once per listener.
     */
    public void invoke(AnalyticsCollector.Listener listener) {
        listener.onVideoInputFormatChanged(eventTime, payload, detail);
    }
}
