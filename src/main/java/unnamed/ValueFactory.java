/*
 * Lifecycle tracker tagged with an int kind whose track call does nothing, plus a static helper
 * that bundles two values into a Kotlin Pair.
 */
package unnamed;

import kotlin.Pair;

/** Kind 20: a lifecycle tracker that does nothing. Statically, pairs a sample's payload. */
public final class ValueFactory implements LifecycleTracker {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void track(FragmentActivityCompat activity) {
    }

    public static Object create(Object source, Object attrs) {
        return new Pair(source, attrs);
    }
}
