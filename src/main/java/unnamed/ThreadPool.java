/*
 * Core and maximum size are equal and the queue is unbounded, so at most that many threads run.
 * The core timeout lets all of them exit after 30 idle seconds. A count of zero makes the
 * constructor throw.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A fixed pool of the given number of threads, started on first use and idle-timed out. */
public final class ThreadPool extends ThreadPoolExecutor {
    public ThreadPool(int threads) {
        super(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        allowCoreThreadTimeOut(true);
    }
}
