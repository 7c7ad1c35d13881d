/*
 * Pairs an immutable integer code with a message string.
 */
package unnamed;

public final class CodeMessagePair {
    public final int code;
    public final String message;

    public CodeMessagePair(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
