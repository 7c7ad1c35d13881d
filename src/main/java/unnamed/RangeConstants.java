package unnamed;

public final class RangeConstants {
    public static final RangeConstants instance = new RangeConstants();
    /**
     * Spans 0 to 65535, the full range of TCP/UDP port numbers.
     */
    public static final IntSpan portRange = new IntSpan(0, 65535, 1);
}
