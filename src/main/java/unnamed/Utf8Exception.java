/*
 * IOException for bad UTF-8 input; malformed gives a fixed message, while the constructor takes
 * any text.
 */
package unnamed;

import java.io.IOException;

/** Input that is not valid UTF-8. */
public final class Utf8Exception extends IOException {
    public Utf8Exception(String message) {
        super(message);
    }

    public static Utf8Exception malformed() {
        return new Utf8Exception("Protocol message had invalid UTF-8.");
    }
}
