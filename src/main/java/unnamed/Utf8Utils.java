/*
 * Signed-byte test: continuation bytes 0x80 to 0xBF are -128 to -65, so any byte above -65 is not
 * one.
 */
package unnamed;

public final class Utf8Utils {
    private Utf8Utils() {
    }

    /** True unless b has the form 10xxxxxx. */
    public static boolean isNotContinuation(byte b) {
        return b > (byte) 0xBF;
    }
}
