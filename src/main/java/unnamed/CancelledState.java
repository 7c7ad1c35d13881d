/*
 * Immutable cancellation marker that records whether cancelling also asked for an interrupt.
 */
package unnamed;

/** The value of a cancelled future or continuation. */
public final class CancelledState {
    public final boolean interrupted;

    public CancelledState(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
