/*
 * Holder of one volatile flag shared between threads.
 */
package unnamed;

/** Marks that a run is already scheduled, so it is posted once. */
public final class ScheduledFlag {
    public volatile boolean scheduled;
}
