/*
 * Static helpers that always throw IllegalStateException.
 */
package unnamed;

/** Failure helpers; every method throws. */
public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithType(Class<?> type, String prefix) {
        // Appends the class name, e.g. prefix "bad " with String gives "bad java.lang.String".
        throw new IllegalStateException(prefix + type.getName());
    }
}
