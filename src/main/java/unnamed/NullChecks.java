/*
 * fail always throws NullPointerException with the given message and never returns normally.
 */
package unnamed;

/** Null-check failures. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
