/*
 * Static helpers for null-tolerant equality, for closing a resource without losing an earlier
 * failure, and for throwing on an uninitialised lateinit property.
 */
package unnamed;

import java.io.Closeable;

/** Null-safe equality and close helpers. */
public final class Checks {
    private Checks() {
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal, and a null first argument never has equals called on it.
        return a == null ? b == null : a.equals(b);
    }

    /** Closes the stream; a close failure is added to an earlier cause or thrown if none. */
    public static void close(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                // Rethrows the close failure unchanged, even a checked one, without declaring it.
                Checks.<RuntimeException>sneakyThrow(closeError);
            }
            // This line is reached only with a non-null cause, because sneakyThrow always throws.
            // The close failure is then attached to the cause as suppressed.
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }

    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
