/*
 * Shared single-thread scheduler wrapped as a dispatcher, created when the class is first used.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** The default timer: one daemon thread that runs delayed tasks. */
public final class DefaultDelayHolder {
    public static final ExecutorDispatcher delay = new ExecutorDispatcher(new ScheduledThreadPoolExecutor(1, r -> {
        Thread thread = new Thread(r, "DefaultDelay");
        // A daemon thread, so this timer does not keep the JVM alive at exit.
        thread.setDaemon(true);
        return thread;
    }));

    private DefaultDelayHolder() {
    }
}
