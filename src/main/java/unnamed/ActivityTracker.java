/*
 * Records each activity passed to track in a set backed by a WeakHashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Remembers the activities seen, weakly, so each is registered once. */
public final class ActivityTracker implements LifecycleTracker {
    /**
     * Weak keys let a tracked activity be collected once nothing else holds it. Adding the same
     * one twice keeps a single entry.
     */
    public final Set<FragmentActivityCompat> tracked = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void track(FragmentActivityCompat activity) {
        this.tracked.add(activity);
    }
}
