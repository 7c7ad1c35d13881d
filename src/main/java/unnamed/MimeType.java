/*
 * Holds a media type's original text beside its parsed type and subtype. The pattern decides which
 * text counts as valid.
 */
package unnamed;

import java.util.regex.Pattern;

/** A media type such as "image/jpeg" or "text/plain; charset=utf-8". */
public final class MimeType {
    /** "type/subtype" followed by any parameters. */
    public static final Pattern pattern = Pattern.compile("([!#$%&'*+.^_`|~0-9A-Za-z-]+)/([!#$%&'*+.^_`|~0-9A-Za-z-]+)\\s*(;.*)?");

    /**
     * Kept exactly as given: untrimmed, in its original case, with any parameters. toString
     * returns this text.
     */
    public final String text;
    public final String type;
    public final String subtype;

    public MimeType(String text, String type, String subtype) {
        this.text = text;
        this.type = type;
        this.subtype = subtype;
    }

    @Override
    public String toString() {
        return text;
    }
}
