/*
 * Self-reposting check on the main handler that ends the session through the same SpeechRunnable
 * kind 0 that stop posts.
 */
package unnamed;

/**
 * Watchdog posted after a recognition start: while listening it re-checks every 300 ms and stops
 * the session once it has run for MAX_SESSION_MS.
 */
public final class SpeechTask implements Runnable {
    public static final long MAX_SESSION_MS = 60_000L;

    public final int kind;
    public final SpeechModule module;

    public SpeechTask(int kind, SpeechModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public void run() {
        if (module.pendingTask != this || !module.listening.get()) {
            return;
        }
        // E.g. startTime 10_000 and now 70_000 give 60_000, so the session stops; at 69_700 the
        // check reposts itself 300 ms later.
        if (System.currentTimeMillis() - module.startTime >= MAX_SESSION_MS) {
            // Cleared first, so any later run of this task returns at once.
            module.pendingTask = null;
            new SpeechRunnable(module, 0).run();
        } else {
            module.handler.postDelayed(this, 300L);
        }
    }
}
