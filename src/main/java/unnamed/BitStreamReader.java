/*
 * Reads values from a source whose type depends on the method. readSampleSize treats source as a
 * ByteReader and returns 8-bit, 16-bit or 4-bit samples by mode. readLong treats source as a long
 * array drained as a ring buffer. count, position and cache take a different meaning on each path.
 */
package unnamed;

public final class BitStreamReader implements BitReader {
    public int count;
    public int mode;
    public int position;
    public Object source;
    public int cache = 0;

    @Override
    public final int getLength() {
        // Always returns -1, so callers get no length from this reader.
        return -1;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final int readSampleSize() {
        ByteReader reader = (ByteReader) this.source;
        // Modes 8 and 16 read a whole byte or short per sample; any other mode falls through to
        // nibble reading.
        int i = this.mode;
        if (i == 8) {
            return reader.readUnsignedByte();
        }
        if (i == 16) {
            return reader.readUnsignedShort();
        }
        // Two 4-bit values per byte: high nibble first, low nibble from the cached byte
        int index = this.count;
        this.count = index + 1;
        // An even count reads a new byte: 171 gives (171 & 240) >> 4 = 10 now, and the next call
        // gives 171 & 15 = 11 from cache.
        if (index % 2 == 0) {
            int value = reader.readUnsignedByte();
            this.cache = value;
            return (value & 240) >> 4;
        }
        return this.cache & 15;
    }

    public final long readLong() {
        // A nonzero count means entries remain; when there are none, Assertions.fail runs and 0 is
        // returned if it returns.
        if (this.count != 0) {
            // Ring buffer: cache holds the index mask
            long[] values = (long[]) this.source;
            int i = this.position;
            long j = values[i];
            // The mask wraps the index: position 7 with cache 7 becomes (7 + 1) & 7 = 0.
            this.position = (i + 1) & this.cache;
            this.count--;
            return j;
        }
        Assertions.fail();
        return 0L;
    }
}
