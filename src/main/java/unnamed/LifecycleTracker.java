/*
 * Single-method hook called with each activity that requests are made for.
 */
package unnamed;

/** Told about each activity that image requests are made for. */
public interface LifecycleTracker {
    void track(FragmentActivityCompat activity);
}
