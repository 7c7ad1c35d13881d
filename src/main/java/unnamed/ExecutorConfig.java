/*
 * Immutable holder of the factory object used to build a JS executor.
 */
package unnamed;

/** Configuration for creating a JS executor. */
public final class ExecutorConfig {
    public final Object executorFactory;

    public ExecutorConfig(Object executorFactory) {
        this.executorFactory = executorFactory;
    }
}
