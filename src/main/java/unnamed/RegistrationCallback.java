/*
 * Stores a result or an exception in volatile fields, so another thread reading them sees the
 * latest write.
 */
package unnamed;

/** Completed once, with a result or an exception. */
public class RegistrationCallback {
    public volatile Object result;
    public volatile Exception exception;

    public void setResult(Object value) {
        result = value;
    }

    public void setException(Exception error) {
        exception = error;
    }

    public void onSuccess(String registrationId) {
        setResult(registrationId);
    }

    public void onFailure(Object failure) {
        // A failure that is not an Exception is wrapped by its string form: "timeout" becomes
        // Exception("timeout"), and null becomes Exception("null").
        setException(failure instanceof Exception ? (Exception) failure : new Exception(String.valueOf(failure)));
    }
}
