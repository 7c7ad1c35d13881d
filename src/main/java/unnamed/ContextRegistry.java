/*
 * WeakHashMap is not synchronized, so forContext locks on this map before reading or writing it.
 */
package unnamed;

import java.util.WeakHashMap;

/** Per-context listener registries; a context that is collected drops its entry. */
public final class ContextRegistry {
    public static final WeakHashMap<Object, ContextListenerRegistry> instances = new WeakHashMap<>();

    private ContextRegistry() {
    }
}
