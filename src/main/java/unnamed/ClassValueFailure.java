/*
 * Serializable failure wrapper. Its equality, hash and string form all follow the wrapped
 * exception.
 */
package unnamed;

import java.io.Serializable;

/** A failed result holding its exception. */
public final class ClassValueFailure implements Serializable {
    public final Throwable exception;

    public ClassValueFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Throwable does not override equals, so in practice this compares exception identity.
        return other instanceof ClassValueFailure && ((ClassValueFailure) other).exception.equals(exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
