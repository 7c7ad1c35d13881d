/*
 * Immutable pair that ties decoder counters to the analytics time they belong to; both references
 * are set once in the constructor.
 */
package unnamed;

/** Analytics event carrying decoder counters. */
public final class StatsEvent {
    public final AnalyticsEventTime eventTime;
    public final DecoderStats stats;

    public StatsEvent(AnalyticsEventTime eventTime, DecoderStats stats) {
        this.eventTime = eventTime;
        this.stats = stats;
    }
}
