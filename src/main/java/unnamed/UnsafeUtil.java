/*
 * Stores a byte into an array at a long index, narrowed to int for the array access.
 */
package unnamed;

public final class UnsafeUtil {
    private UnsafeUtil() {
    }

    /** Writes value at the array index given as a long. */
    public static void putByte(byte[] target, long index, byte value) {
        target[(int) index] = value;
    }
}
