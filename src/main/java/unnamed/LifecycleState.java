/*
 * Constants are declared in increasing order, so ordinal comparisons follow progress.
 */
package unnamed;

/** Lifecycle state of an activity, in the order it is reached. */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
