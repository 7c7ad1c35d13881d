/*
 * Mutable state for one component connection: its binding, whether it is bound, a queue of pending
 * tasks and a retry counter. It starts unbound, with an empty queue and zero retries.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ComponentConnection {
    public ServiceBinding binding;
    public boolean bound = false;
    public final ArrayDeque taskQueue = new ArrayDeque<>();
    public int retryCount = 0;
    public final ComponentName componentName;

    public ComponentConnection(ComponentName componentName) {
        this.componentName = componentName;
    }
}
