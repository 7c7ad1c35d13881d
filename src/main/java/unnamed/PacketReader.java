/*
 * Holds per-reader timestamp state and a ByteReader, and offers static helpers that read a
 * big-endian int and peek a timestamp from a 9-byte header. Timestamps and duration start at the
 * same unset value that readTimestamp returns on short or mismatched input, and appendPadding
 * pushes Padding.bytes into the buffer, marks the reader padded and flushes the sink.
 */
package unnamed;

public final class PacketReader {
  public boolean padded;
  public boolean firstTimestampRead;
  public boolean lastTimestampRead;
  public final int mode;
  public final TimeAdjuster timeAdjuster;
  public long firstTimestamp;
  public long lastTimestamp;
  public long duration;
  public final ByteReader buffer;

  public PacketReader(int mode) {
    this.mode = mode;
    switch (mode) {
      case 1:
        timeAdjuster = new TimeAdjuster(0L);
        firstTimestamp = -9223372036854775807L;
        lastTimestamp = -9223372036854775807L;
        duration = -9223372036854775807L;
        buffer = new ByteReader();
        return;
      default:
        timeAdjuster = new TimeAdjuster(0L);
        firstTimestamp = -9223372036854775807L;
        lastTimestamp = -9223372036854775807L;
        duration = -9223372036854775807L;
        buffer = new ByteReader();
        return;
    }
  }

  /**
   * Reads four bytes starting at position, most significant first; & 0xFF stops sign extension, so
   * bytes 0x80 0x00 0x00 0x01 give 0x80000001. position + 3 must lie inside data.
   */
  public static int readBigEndianInt(int position, byte[] data) {
    return ((data[position] & 0xFF) << 24)
        | ((data[position + 1] & 0xFF) << 16)
        | ((data[position + 2] & 0xFF) << 8)
        | (data[position + 3] & 0xFF);
  }

  /**
   * Decodes the timestamp from the 9-byte header at the buffer's position without moving it, or
   * returns the unset value if the header's marker bits don't match.
   */
  public static long readTimestamp(ByteReader dataBuffer) {
    int startPosition = dataBuffer.position;
    if (dataBuffer.remaining() < 9) {
      return -9223372036854775807L;
    }
    byte[] scrambler = new byte[9];
    dataBuffer.readBytes(scrambler, 0, 9);
    // The position is restored so the header is only peeked, not consumed.
    dataBuffer.setPosition(startPosition);
    if ((scrambler[0] & 0xC4) != 0x44
        || (scrambler[2] & 0x04) != 0x04
        || (scrambler[4] & 0x04) != 0x04
        || (scrambler[5] & 0x01) != 0x01
        || (scrambler[8] & 0x03) != 0x03) {
      return -9223372036854775807L;
    }

    // Gathers a 33-bit value: byte 0 gives bits 30-32 and 28-29, byte 1 bits 20-27, byte 2 bits
    // 15-19 and 13-14, byte 3 bits 5-12, byte 4 bits 0-4; the long masks keep shifts past bit 31
    // from overflowing.
    long timestampBits =
        ((scrambler[0] & 0x03L) << 28)
            | ((scrambler[0] & 0x38L) >> 3 << 30)
            | ((scrambler[1] & 0xFFL) << 20)
            | ((scrambler[2] & 0x03L) << 13)
            | (((scrambler[2] & 0xF8L) >> 3) << 15)
            | ((scrambler[3] & 0xFFL) << 5)
            | ((scrambler[4] & 0xF8L) >> 3);

    return timestampBits;
  }

  public final void appendPadding(ByteSink sink) {
    switch (mode) {

      case 0:
        buffer.appendBytes(Padding.bytes.length, Padding.bytes);
        this.padded = true;
        sink.flush();
        break;
      default:
        buffer.appendBytes(Padding.bytes.length, Padding.bytes);
        this.padded = true;
        sink.flush();
    }
  }
}
