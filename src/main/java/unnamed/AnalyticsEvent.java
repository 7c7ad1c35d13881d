/*
 * Immutable value carrying the integer kind of one analytics event.
 */
package unnamed;

/** An analytics event of the given kind, sent to every analytics listener. */
public final class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
