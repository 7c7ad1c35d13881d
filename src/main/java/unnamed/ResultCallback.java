package unnamed;

/**
 * Two outcomes: onError takes the exception, onSuccess an untyped result.
 */
public interface ResultCallback {
    void onError(Exception exc);

    void onSuccess(Object obj);

    /** Function-style entry: a Throwable goes to onError, anything else (null too) to onSuccess. */
    default void invoke(Object result) {
        if (result instanceof Exception) {
            onError((Exception) result);
        } else if (result instanceof Throwable) {
            onError(new RuntimeException((Throwable) result));
        } else {
            onSuccess(result);
        }
    }
}
