/*
 * Records why a coroutine is finishing, and a null cause means it is not cancelling.
 */
package unnamed;

/** State of a coroutine that is being cancelled and waits for its block to end. */
public final class FinishingState {
    public final Throwable cause;

    public FinishingState(Throwable cause) {
        this.cause = cause;
    }

    public boolean isCancelling() {
        return cause != null;
    }
}
