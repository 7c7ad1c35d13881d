/*
 * Creates single-thread executors whose thread is named Firebase-Messaging-Task; each call returns
 * a separate executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executors for messaging tasks. */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    public static ExecutorService newTaskExecutor() {
        return Executors.newSingleThreadExecutor(r -> new Thread(r, "Firebase-Messaging-Task"));
    }
}
