/*
 * initialize flips the flag only on its first call, under the class lock; isInitialized reads the
 * volatile flag without locking.
 */
package unnamed;

/** Starts React Native once the feature flags are set; repeated calls do nothing. */
public final class ReactInitializer {
    private static volatile boolean initialized;

    private ReactInitializer() {
    }

    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
