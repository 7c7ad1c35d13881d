/*
 * Creates the shared thread pool and executor pool once, when the class loads.
 */
package unnamed;

public abstract class SharedInstances {
    public static final ThreadPool THREAD_POOL;
    public static final ExecutorPool EXECUTOR_POOL;

    static {
        THREAD_POOL = new ThreadPool(2);
        EXECUTOR_POOL = new ExecutorPool(9);
    }
}
