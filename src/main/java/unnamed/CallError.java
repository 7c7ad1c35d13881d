/*
 * Immutable result that carries only the integer platform error code of a failed call operation.
 */
package unnamed;

/** A failed call operation with the platform error code. */
public final class CallError {
    public final int code;

    public CallError(int code) {
        this.code = code;
    }
}
