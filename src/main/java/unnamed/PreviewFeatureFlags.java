/*
 * Stores the variant number; checkState throws an IllegalStateException without message on false,
 * and requireNonNull returns its argument so it can be used inline.
 */
package unnamed;

/**
 * React Native feature-flag provider of the canary (0) and experimental (1) channels; also holds
 * two precondition checks.
 */
public final class PreviewFeatureFlags {
    public final int variant;

    public PreviewFeatureFlags(int variant) {
        this.variant = variant;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
