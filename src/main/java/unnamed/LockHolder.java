/*
 * Exposes one final Object for callers to synchronize on.
 */
package unnamed;

/** Holds a monitor; taking and releasing it waits for the current holder. */
public final class LockHolder {
    public final Object lock = new Object();
}
