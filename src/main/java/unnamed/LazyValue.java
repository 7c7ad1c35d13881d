/*
 * Uses double-checked locking: the volatile flag lets reads after initialization skip the monitor.
 * If the initializer throws, the flag stays false and the next call retries.
 */
package unnamed;

/**
 * A value computed by its initializer on the first getValue() and cached; later calls return the
 * same instance.
 */
public final class LazyValue<T> {
    private NoArgFunction initializer;
    private volatile boolean initialized;
    private T value;

    public LazyValue(NoArgFunction initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = (T) initializer.invoke();
                    // The flag is set only after value is written, so this volatile write makes
                    // value visible to other threads.
                    initialized = true;
                    initializer = null;
                }
            }
        }
        return value;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
