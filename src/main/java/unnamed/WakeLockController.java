/*
 * Immutable holder of one untyped object reference, set once in the constructor.
 */
package unnamed;

/** Owns the wake lock holder that DispatchTask kinds 25/26 release. */
public final class WakeLockController {
    public final Object holder;

    public WakeLockController(Object holder) {
        this.holder = holder;
    }
}
