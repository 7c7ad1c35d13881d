/*
 * Callback contract whose single method receives the report, typed only as Object.
 */
package unnamed;

/** Receives a peer connection's stats report. */
public interface StatsCallback {
    void onStatsDelivered(Object report);
}
