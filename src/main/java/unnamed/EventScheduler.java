/*
 * Holds the transport state: backends by name, a guard for store updates and pending events per
 * context, with one shared TransportRuntime logger.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/** Hands events to their backend and keeps them pending for upload (DispatchRunnable kind 2). */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    /**
     * HashMap is not thread-safe, so concurrent updates need outside synchronization.
     */
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final Guard synchronizationGuard = new Guard();
    /** Persisted events per context, in arrival order. */
    public final Map<String, List<TransportEvent>> pending = new HashMap<>();

    /** Runs store updates one at a time. */
    public static final class Guard {
        /**
         * Synchronized on the guard instance, so sections run one at a time across threads; each
         * section runs on its caller's thread.
         */
        public synchronized void runCriticalSection(Runnable section) {
            section.run();
        }
    }
}
