/*
 * Abstract UTF-8 codec. decode reads size bytes starting at index and signals invalid input with
 * Utf8Exception, and encode writes only within the given range.
 */
package unnamed;

/** Strict UTF-8 conversion between strings and byte ranges. */
public abstract class CodecBase {
    public abstract String decode(byte[] bytes, int index, int size) throws Utf8Exception;

    /** Writes text into bytes[offset, offset + length) and returns the end position. */
    public abstract int encode(String text, byte[] bytes, int offset, int length);
}
