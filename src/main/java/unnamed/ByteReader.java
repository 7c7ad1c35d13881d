/*
 * appendBytes grows data and raises limit; reads advance position, which setPosition keeps within
 * 0..limit.
 */
package unnamed;

import java.util.Arrays;

/** A growable byte array read from a moving position up to a limit. */
public final class ByteReader {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public int remaining() {
        return this.limit - this.position;
    }

    public void setPosition(int position) {
        // position may equal limit, meaning nothing remains.
        if (position < 0 || position > this.limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + this.limit);
        }
        this.position = position;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(this.data, this.position, buffer, offset, length);
        this.position += length;
    }

    public int readUnsignedByte() {
        // Masking turns byte -1 into 255.
        return this.data[this.position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Big-endian: bytes 0x12 then 0x34 give 0x1234.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Appends length bytes of bytes after the limit. */
    public void appendBytes(int length, byte[] bytes) {
        if (this.limit + length > this.data.length) {
            // Grows to at least double: length 8, limit 6, appending 5 gives max(11, 16) = 16;
            // from empty, appending 3 gives 3.
            this.data = Arrays.copyOf(this.data, Math.max(this.limit + length, this.data.length * 2));
        }
        System.arraycopy(bytes, 0, this.data, this.limit, length);
        this.limit += length;
    }
}
