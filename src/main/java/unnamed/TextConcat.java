/*
 * Concatenates parts with StringBuilder.append(Object); no parts give an empty string, and
 * join("a", 1, null) gives "a1null".
 */
package unnamed;

/** Joins the string forms of its parts; null prints as "null". */
public final class TextConcat {
    private TextConcat() {
    }

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
