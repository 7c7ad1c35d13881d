/*
 * Checks text against MimeType.pattern and builds a MimeType with lowercased type and subtype.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;

public final class MimeTypeParser {
    private MimeTypeParser() {
    }

    /** Throws IllegalArgumentException when the text is not a media type. */
    public static MimeType parse(String text) {
        // Only surrounding whitespace is trimmed, and the whole string must match, parameters
        // included.
        Matcher m = MimeType.pattern.matcher(text.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        }
        // Locale.ROOT keeps lowercasing independent of the device language.
        return new MimeType(text, m.group(1).toLowerCase(Locale.ROOT), m.group(2).toLowerCase(Locale.ROOT));
    }
}
