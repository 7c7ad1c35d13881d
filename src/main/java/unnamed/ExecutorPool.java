/*
 * A fixed-size thread pool with an unbounded task queue.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A pool of at most the given number of threads for short executor tasks. */
public final class ExecutorPool extends ThreadPoolExecutor {
    public ExecutorPool(int maxThreads) {
        // Core and maximum sizes are equal, so extra tasks wait in the unbounded queue instead of
        // adding threads.
        super(maxThreads, maxThreads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Lets even core threads end after 60 idle seconds, so an unused pool holds no threads.
        allowCoreThreadTimeOut(true);
    }
}
