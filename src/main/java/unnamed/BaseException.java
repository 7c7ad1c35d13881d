/*
 * A checked exception carrying a message plus the related serviceIntent string, both set once.
 */
package unnamed;

/** An exception that also names the service intent it concerns. */
public class BaseException extends Exception {
    public final String serviceIntent;

    public BaseException(String message, String serviceIntent) {
        super(message);
        this.serviceIntent = serviceIntent;
    }
}
