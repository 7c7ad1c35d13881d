/*
 * Static join over any Iterable that builds the whole result in one StringBuilder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CollectionFormat {
    private CollectionFormat() {
    }

    /** Joins the items; a null prefix, postfix or transform counts as none (defaults is unused). */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                // A null separator falls back to ", ", and a separator goes only between items.
                // For example, 1, 2, 3 joined with "-" gives 1-2-3.
                sb.append(separator == null ? ", " : separator);
            }
            first = false;
            // Without a transform each item goes through String.valueOf, so a null item prints as
            // "null".
            sb.append(transform != null ? String.valueOf(transform.invoke(item)) : String.valueOf(item));
        }
        if (postfix != null) {
            sb.append(postfix);
        }
        return sb.toString();
    }
}
