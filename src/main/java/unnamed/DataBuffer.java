/*
 * Byte buffer that grows as data is written and hands out all of its contents on read.
 */
package unnamed;

import java.util.Arrays;

/** A growable in-memory byte buffer that sources read into. */
public final class DataBuffer {
    private byte[] data = new byte[0];
    private int size;

    public long size() {
        return this.size;
    }

    public void write(byte[] source, int offset, int byteCount) {
        if (this.size + byteCount > this.data.length) {
            // Grows to at least double the old capacity; e.g. 10 bytes held in a 16-byte array
            // plus a 20-byte write gives max(30, 32) = 32.
            this.data = Arrays.copyOf(this.data, Math.max(this.size + byteCount, this.data.length * 2));
        }
        System.arraycopy(source, offset, this.data, this.size, byteCount);
        this.size += byteCount;
    }

    /** Removes and returns every buffered byte. */
    public byte[] readByteArray() {
        byte[] result = Arrays.copyOf(this.data, this.size);
        // Only the count is reset, so the array keeps its capacity for the next writes.
        this.size = 0;
        return result;
    }
}
