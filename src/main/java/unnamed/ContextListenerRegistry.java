/*
 * Gets the single listener registry for a context from the shared weak map, creating and storing
 * it on first request.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners registered for one React context. */
public final class ContextListenerRegistry {
    /**
     * A copy-on-write set: iteration works on a snapshot, so adding or removing during an
     * iteration does not throw.
     */
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public static ContextListenerRegistry forContext(Object context) {
        // Locking the map makes the lookup and the insert one step, so two threads asking for the
        // same context get the same registry.
        synchronized (ContextRegistry.instances) {
            ContextListenerRegistry registry = ContextRegistry.instances.get(context);
            if (registry == null) {
                registry = new ContextListenerRegistry();
                ContextRegistry.instances.put(context, registry);
            }
            return registry;
        }
    }
}
