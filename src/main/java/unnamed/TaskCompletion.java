/*
 * Completes its AsyncResult in one of three ways: value, error or cancellation. Each is passed as
 * the matching argument to complete, with the others null or false.
 */
package unnamed;

/** The writing side of an AsyncResult. */
public final class TaskCompletion {
    public final AsyncResult task = new AsyncResult();

    public void setResult(Object value) {
        task.complete(value, null, false);
    }

    public void setException(Exception error) {
        task.complete(null, error, false);
    }

    public void setCancelled() {
        task.complete(null, null, true);
    }
}
