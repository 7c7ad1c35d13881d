/*
 * Subclasses map the flags int to a value; offset and bitWidth are fixed at construction.
 */
package unnamed;

/** A field of bitWidth bits at offset inside a flags int. */
public abstract class BitField {
    public final int offset;
    public final int bitWidth;

    public BitField(int offset, int bitWidth) {
        this.offset = offset;
        this.bitWidth = bitWidth;
    }

    public abstract Object decode(int flags);
}
