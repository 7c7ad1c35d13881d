/*
 * Supplies the current numeric reading on request, wrapped in an immutable Reading that holds one
 * double.
 */
package unnamed;

/** A source of a changing numeric value. */
public interface ValueSource {
    Reading current();

    final class Reading {
        public final double value;

        public Reading(double value) {
            this.value = value;
        }
    }
}
