package unnamed;

/**
 * Passes the message and service intent string to BaseException unchanged.
 */
public final class ServiceException extends BaseException {
    public ServiceException(String str, String serviceIntent) {
        super(str, serviceIntent);
    }
}
