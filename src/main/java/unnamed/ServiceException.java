/*
 * An exception carrying a message and a service intent string, both passed unchanged to
 * BaseException.
 */
package unnamed;

public final class ServiceException extends BaseException {
    public ServiceException(String message, String serviceIntent) {
        super(message, serviceIntent);
    }
}
