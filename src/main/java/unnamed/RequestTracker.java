/*
 * register stores a request under the id the caller passes, replacing any earlier request with
 * that id; nextId starts at 0.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Gives each pending request a new id and keeps it until answered (DispatchRunnable kind 11). */
public final class RequestTracker {
    public final AtomicInteger nextId = new AtomicInteger();
    public final Map<Integer, PendingRequest> pending = new HashMap<>();

    public synchronized void register(PendingRequest request, int id) {
        pending.put(id, request);
    }
}
