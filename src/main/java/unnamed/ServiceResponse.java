/*
 * Interface for polling an asynchronous task's success, result and exception.
 */
package unnamed;

/** Outcome of an asynchronous service task. */
public interface ServiceResponse {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
