/*
 * Checked exception that keeps both a message and its underlying cause.
 */
package unnamed;

/** Checked error raised while the player handles a message. */
public class PlayerException extends Exception {
    public PlayerException(String message, Throwable cause) {
        super(message, cause);
    }
}
