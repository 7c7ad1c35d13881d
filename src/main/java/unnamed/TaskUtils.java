/*
 * Blocks the calling thread until the task's future finishes; a failure arrives wrapped in
 * ExecutionException.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/** Blocking wait on a PendingTask. */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static Object await(PendingTask task) throws ExecutionException, InterruptedException {
        return task.future.get();
    }
}
