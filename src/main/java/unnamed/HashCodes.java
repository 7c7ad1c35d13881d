/*
 * Folds a long's high and low halves by XOR, as Long.hashCode does.
 */
package unnamed;

/** Hash helpers matching the boxed types' hashCode. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int ofLong(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
