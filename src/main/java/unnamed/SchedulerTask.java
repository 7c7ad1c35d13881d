/*
 * Runnable that files an event under its backend's name in the scheduler's pending map.
 */
package unnamed;

import java.util.ArrayList;

/** Kind 1: stores a decorated event as pending for its backend. */
public final class SchedulerTask implements Runnable {
    public final EventScheduler scheduler;
    public final EventContext context;
    public final TransportEvent event;
    public final int kind;

    public SchedulerTask(EventScheduler scheduler, EventContext context, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // computeIfAbsent creates the backend's list on first use, and events append in run order;
        // e.g. two runs for one backend give a two-element list.
        scheduler.pending.computeIfAbsent(context.backendName, k -> new ArrayList<>()).add(event);
    }
}
