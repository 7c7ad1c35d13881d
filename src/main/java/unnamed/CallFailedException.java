/*
 * Checked exception that keeps the underlying failure of a reflective call as its cause, together
 * with a message.
 */
package unnamed;

/** A reflective call failed. */
public class CallFailedException extends Exception {
    public CallFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
