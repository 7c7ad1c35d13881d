/*
 * Ordinals are SIMPLE = 0 and GROUP = 1, so any new constant belongs at the end.
 */
package unnamed;

/** Kind of Expo view: SIMPLE has no children, GROUP is a ViewGroup. The order is relied on. */
public enum ViewKind {
    SIMPLE,
    GROUP
}
