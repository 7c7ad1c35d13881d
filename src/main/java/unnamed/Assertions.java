/*
 * Static helpers that always throw, for branches that callers treat as impossible.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Assertions {
    private Assertions() {
    }

    /** Marks a branch that must never run. */
    public static void fail() {
        throw new IllegalStateException("Unreachable code reached");
    }

    /**
     * Throws NoSuchElementException with no message.
     */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
