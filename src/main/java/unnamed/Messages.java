/*
 * Static string helpers built on concatenation and StringBuilder; the private constructor blocks
 * instances.
 */
package unnamed;

/** String building helpers. */
public final class Messages {
    private Messages() {
    }

    /** prefix + value + suffix, e.g. enclose(2, "Flags(", ")") gives "Flags(2)". */
    public static String enclose(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Both strings are appended to the caller's builder, so it keeps them afterwards. The result
     * is the builder's whole contents, not just the two pieces.
     */
    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
