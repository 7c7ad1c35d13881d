/*
 * Text helper built on Character.isWhitespace, so a non-breaking space counts as content; empty
 * text is blank, and null throws.
 */
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    /** True for an empty or whitespace-only string. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
