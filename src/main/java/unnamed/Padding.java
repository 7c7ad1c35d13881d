/*
 * Constant holder: one zero-length byte array shared by all users, and a log tag.
 */
package unnamed;

/** Shared constants: the empty padding bytes and a log tag. */
public final class Padding {
    public static final byte[] bytes = new byte[0];
    public static final String tag = "Padding";

    private Padding() {
    }
}
