/*
 * Caps trace section names at 127 characters: a 200-character name keeps its first 124 characters
 * and gains "...", ending at exactly 127.
 */
package unnamed;

public final class TraceUtil {
    private TraceUtil() {
    }

    /** Trace section names may have at most 127 characters; longer ones are cut. */
    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 124) + "...";
    }
}
