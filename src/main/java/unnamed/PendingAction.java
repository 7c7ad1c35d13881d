/*
 * Single action method that may throw any checked exception to its caller.
 */
package unnamed;

/** Work run before a future is bound to its result (DispatchRunnable kind 25). */
public interface PendingAction {
    void run() throws Exception;
}
