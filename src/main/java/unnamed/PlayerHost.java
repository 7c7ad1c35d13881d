/*
 * Pairs an analytics dispatcher with an analytics collector; both references are final and set
 * once by the constructor, so the pairing never changes.
 */
package unnamed;

/** The player's analytics: the dispatcher and the queue-tracking collector. */
public final class PlayerHost {
    public final AnalyticsDispatcher analytics;
    public final AnalyticsCollector analyticsCollector;

    public PlayerHost(AnalyticsDispatcher analytics, AnalyticsCollector analyticsCollector) {
        this.analytics = analytics;
        this.analyticsCollector = analyticsCollector;
    }
}
