/*
 * Immutable completion state holding the exception a coroutine failed with; toString shows it in
 * brackets.
 */
package unnamed;

/** State of a coroutine that completed with an exception. */
public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Failed[" + cause + ']';
    }
}
