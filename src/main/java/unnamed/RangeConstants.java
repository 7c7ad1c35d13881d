/*
 * Holds a shared instance and the port number range, 0 to 65535.
 */
package unnamed;

public final class RangeConstants {
    public static final RangeConstants instance = new RangeConstants();
    public static final IntRange portRange = new IntRange(0, 65535, 1);
}
