/*
 * A bare int field with no locking or atomic access.
 */
package unnamed;

/** Count of operations still pending. */
public final class PendingCounter {
    public int pendingCount;
}
