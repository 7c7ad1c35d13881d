/*
 * One volatile int, so a state written on one thread is visible on other threads.
 */
package unnamed;

/** Lifecycle state of a host (0 initialized, 2 started, 4 stopped, 5 destroyed). */
public final class Lifecycle {
    public volatile int state;
}
