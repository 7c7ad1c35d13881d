/*
 * One-method callback that receives the ServiceResponse of a finished task.
 */
package unnamed;

/** Called when an asynchronous service task completes. */
public interface LifecycleHook {
    void handle(ServiceResponse response);
}
