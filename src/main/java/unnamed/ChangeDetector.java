/*
 * Base state for a counter watcher. counter and the unchanged flag are atomic for updates from
 * several threads, stopped is volatile, and subclasses learn of each stall or resume through
 * notifyStateChanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Watches a counter; ChangeDetectorTask reports when it stalls and when it moves again. */
public abstract class ChangeDetector {
    public final AtomicInteger counter = new AtomicInteger();
    public final AtomicBoolean unchanged = new AtomicBoolean();
    public volatile boolean stopped;

    public abstract void notifyStateChanged(boolean unchanged);
}
