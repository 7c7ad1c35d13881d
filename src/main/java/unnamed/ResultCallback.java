/*
 * Receives either the exception of a failed operation or its untyped result.
 */
package unnamed;

public interface ResultCallback {
    void onError(Exception exc);

    void onSuccess(Object obj);
}
