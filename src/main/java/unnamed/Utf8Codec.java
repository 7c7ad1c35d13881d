/*
 * UTF-8 decoder and encoder with two strategies chosen by mode. Mode 0 works directly on arrays:
 * decode validates one- to four-byte sequences and expands them into UTF-16, and encode writes
 * bytes itself and returns where it stopped. Any other mode decodes with the String constructor
 * plus a round-trip check, and encodes through UnsafeUtil.putByte with long positions. Malformed
 * bytes throw Utf8Exception, lone surrogates throw UnpairedSurrogateException, and lack of room
 * throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.util.Arrays;

public final class Utf8Codec extends CodecBase {
    /**
     * 0 selects the hand-written array path; any other value selects the String and UnsafeUtil
     * path.
     */
    public final int mode;

    public Utf8Codec(int mode) {
        this.mode = mode;
    }

    @Override
    public final String decode(byte[] bytes, int index, int size) throws Utf8Exception {
        switch (this.mode) {
            case 0:
                {
                    // The OR of the three values is negative if any of them is, so one test
                    // rejects a negative index, a negative size or a range past the end. Example:
                    // length 10, index 8, size 4 gives 10 - 8 - 4 = -2, so it throws.
                    if ((index | size | bytes.length - index - size) < 0) {
                        throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                                Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
                    }
                    int limit = index + size;
                    // size chars always suffice: sequences of one to three bytes give one char,
                    // and four bytes give two.
                    char[] chars = new char[size];
                    int count = 0;
                    // Fast path for a leading run of ASCII bytes
                    while (index < limit) {
                        byte b = bytes[index];
                        if (b < 0) {
                            break;
                        }
                        index++;
                        chars[count] = (char) b;
                        count++;
                    }
                    while (index < limit) {
                        int next = index + 1;
                        byte b = bytes[index];
                        // After a non-ASCII sequence, a new ASCII byte starts another tight copy
                        // loop for the run that follows it.
                        if (b >= 0) {
                            int out = count + 1;
                            chars[count] = (char) b;
                            while (next < limit) {
                                byte ascii = bytes[next];
                                if (ascii < 0) {
                                    break;
                                }
                                next++;
                                chars[out] = (char) ascii;
                                out++;
                            }
                            count = out;
                            index = next;
                            continue;
                        }
                        // Leads below -32 are bytes 0x80 to 0xDF. The b < -62 test rejects 0x80 to
                        // 0xC1, which covers stray continuation bytes and overlong C0/C1 leads.
                        if (b < -32) {
                            if (next >= limit) {
                                throw Utf8Exception.malformed();
                            }
                            index += 2;
                            byte second = bytes[next];
                            int out = count + 1;
                            if (b < -62 || Utf8Utils.isNotContinuation(second)) {
                                throw Utf8Exception.malformed();
                            }
                            // Example: C3 A9 gives 0x29 | 0x03 << 6 = 0xE9, which is é.
                            chars[count] = (char) (second & 0x3f | (b & 0x1f) << 6);
                            count = out;
                            continue;
                        }
                        // Leads 0xE0 to 0xEF start three-byte sequences. E0 with a second byte
                        // below 0xA0 is overlong, and ED with a second byte of 0xA0 or more would
                        // encode a surrogate, so both throw.
                        if (b < -16) {
                            if (next >= limit - 1) {
                                throw Utf8Exception.malformed();
                            }
                            int thirdIndex = index + 2;
                            byte second = bytes[next];
                            index += 3;
                            byte third = bytes[thirdIndex];
                            int out = count + 1;
                            if (Utf8Utils.isNotContinuation(second) || b == -32 && second < -96
                                    || b == -19 && second >= -96 || Utf8Utils.isNotContinuation(third)) {
                                throw Utf8Exception.malformed();
                            }
                            // Example: E2 82 AC gives 0x2 << 6 | 0x2 << 12 | 0x2C = 0x20AC, which
                            // is €.
                            chars[count] = (char) ((second & 0x3f) << 6 | (b & 0xf) << 12 | third & 0x3f);
                            count = out;
                            continue;
                        }
                        // Any remaining lead, 0xF0 and up, needs three more bytes before limit.
                        if (next >= limit - 2) {
                            throw Utf8Exception.malformed();
                        }
                        byte second = bytes[next];
                        int fourthIndex = index + 3;
                        byte third = bytes[index + 2];
                        index += 4;
                        byte fourth = bytes[fourthIndex];
                        int low = count + 1;
                        // The shifted sum must lie in [0, 2^30). For F0 it is second + 112, which
                        // is non-negative only if second >= 0x90, ruling out overlong forms. For
                        // F4 it is 0x40000000 + second + 112, which is small enough only if second
                        // < 0x90, capping the value at U+10FFFF. F5 and above always fail.
                        if (Utf8Utils.isNotContinuation(second) || second + 112 + (b << 28) >> 30 != 0
                                || Utf8Utils.isNotContinuation(third) || Utf8Utils.isNotContinuation(fourth)) {
                            throw Utf8Exception.malformed();
                        }
                        // Example: F0 9F 98 80 gives U+1F600, stored as D83D DE00. The high offset is
                        // 0xD800 minus (0x10000 >> 10), and the low offset is 0xDC00.
                        int codePoint = (second & 0x3f) << 12 | (b & 7) << 18 | (third & 0x3f) << 6 | fourth & 0x3f;
                        // Split the supplementary code point into a surrogate pair
                        chars[count] = (char) ((codePoint >>> 10) + (Character.MIN_HIGH_SURROGATE - (Character.MIN_SUPPLEMENTARY_CODE_POINT >>> 10)));
                        chars[low] = (char) ((codePoint & 0x3ff) + Character.MIN_LOW_SURROGATE);
                        count += 2;
                    }
                    // count never exceeds size, so only the filled part of the array becomes the
                    // string.
                    return new String(chars, 0, count);
                }
            default:
                {
                    String decoded = new String(bytes, index, size, Charsets.UTF_8);
                    // The String constructor replaces invalid input with U+FFFD. Only when that
                    // character appears are the bytes re-encoded and compared, so a real U+FFFD in
                    // the input (EF BF BD) passes, while a substituted one throws.
                    if (decoded.indexOf(65533) >= 0 && !Arrays.equals(decoded.getBytes(Charsets.UTF_8), Arrays.copyOfRange(bytes, index, size + index))) {
                        throw Utf8Exception.malformed();
                    }
                    return decoded;
                }
        }
    }

    @Override
    public final int encode(String text, byte[] bytes, int offset, int length) {
        switch (this.mode) {
            case 0:
                {
                    int textLength = text.length();
                    int limit = length + offset;
                    int charIndex;
                    // Fast ASCII copy that stops at the first non-ASCII char or when the space
                    // runs out.
                    for (charIndex = 0; charIndex < textLength; charIndex++) {
                        int index = charIndex + offset;
                        if (index >= limit) {
                            break;
                        }
                        char c = text.charAt(charIndex);
                        if (c >= '\u0080') {
                            break;
                        }
                        bytes[index] = (byte) c;
                    }
                    int position;
                    // Example: "abc" with length 2 writes 'a' and 'b' and stops at index 2. The
                    // slow loop then finds no room for 'c' and throws
                    // ArrayIndexOutOfBoundsException at offset + 2.
                    if (charIndex == textLength) {
                        position = offset + textLength;
                    } else {
                        position = offset + charIndex;
                        for (; charIndex < textLength; charIndex++) {
                            char c = text.charAt(charIndex);
                            if (c < '\u0080' && position < limit) {
                                bytes[position] = (byte) c;
                                position++;
                            } else if (c < '\u0800' && position <= limit - 2) {
                                int second = position + 1;
                                // The cast to byte drops the extra high bits, leaving 0xC0 plus
                                // the top five bits. Example: é (0xE9) is written as C3 A9.
                                bytes[position] = (byte) (c >>> 6 | 0x3c0);
                                position += 2;
                                bytes[second] = (byte) (c & 0x3f | 0x80);
                            } else {
                                // Reached for a three-byte BMP char or a surrogate. A surrogate,
                                // or a char with fewer than three bytes of room, takes this
                                // special path.
                                if (c >= '\ud800' && '\udfff' >= c || position > limit - 3) {
                                    // With four bytes free, a valid high and low surrogate pair is
                                    // written as one four-byte sequence and both chars are
                                    // consumed. Any other surrogate throws
                                    // UnpairedSurrogateException.
                                    if (position <= limit - 4) {
                                        int nextIndex = charIndex + 1;
                                        if (nextIndex != text.length()) {
                                            char low = text.charAt(nextIndex);
                                            if (Character.isSurrogatePair(c, low)) {
                                                int codePoint = Character.toCodePoint(c, low);
                                                // Example: the pair D83D DE00 is U+1F600, written as
                                                // F0 9F 98 80.
                                                bytes[position] = (byte) (codePoint >>> 18 | 0xf0);
                                                bytes[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                                int fourth = position + 3;
                                                bytes[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                                position += 4;
                                                bytes[fourth] = (byte) (codePoint & 0x3f | 0x80);
                                                charIndex = nextIndex;
                                                continue;
                                            }
                                            charIndex = nextIndex;
                                        }
                                        throw new UnpairedSurrogateException(--charIndex, textLength);
                                    }
                                    // With fewer than four bytes left, a surrogate that is not
                                    // part of a valid pair is reported as unpaired; otherwise the
                                    // lack of room is reported.
                                    if ('\ud800' <= c && c <= '\udfff') {
                                        int nextIndex = charIndex + 1;
                                        if (nextIndex == text.length() || !Character.isSurrogatePair(c, text.charAt(nextIndex))) {
                                            throw new UnpairedSurrogateException(charIndex, textLength);
                                        }
                                    }
                                    throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index "
                                            + position);
                                }
                                // The cast leaves 0xE0 plus the top four bits. Example: € (0x20AC)
                                // is written as E2 82 AC.
                                bytes[position] = (byte) (c >>> 12 | 0x1e0);
                                int third = position + 2;
                                bytes[position + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                                position += 3;
                                bytes[third] = (byte) (c & 0x3f | 0x80);
                            }
                        }
                    }
                    return position;
                }
            default:
                {
                    // Positions are longs because UnsafeUtil.putByte takes long positions; they
                    // start at offset.
                    long position = offset;
                    long limit = length + position;
                    int textLength = text.length();
                    // Every char needs at least one byte, so more chars than length can never fit.
                    // The region offset + length must also lie inside the array.
                    if (textLength > length || bytes.length - length < offset) {
                        throw new ArrayIndexOutOfBoundsException("Failed writing " + text.charAt(textLength - 1) + " at index "
                                + (offset + length));
                    }
                    int charIndex = 0;
                    // This ASCII copy has no room check, because the test above ensures textLength
                    // <= length.
                    while (charIndex < textLength) {
                        char c = text.charAt(charIndex);
                        if (c >= '\u0080') {
                            break;
                        }
                        UnsafeUtil.putByte(bytes, position, (byte) c);
                        charIndex++;
                        position += 1L;
                    }
                    if (charIndex != textLength) {
                        for (; charIndex < textLength; charIndex++) {
                            char c = text.charAt(charIndex);
                            if (c < '\u0080' && position < limit) {
                                UnsafeUtil.putByte(bytes, position, (byte) c);
                                position += 1L;
                            } else if (c < '\u0800' && position <= limit - 2L) {
                                long second = position + 1L;
                                UnsafeUtil.putByte(bytes, position, (byte) (c >>> 6 | 0x3c0));
                                position += 2L;
                                UnsafeUtil.putByte(bytes, second, (byte) (c & 0x3f | 0x80));
                            } else {
                                // Same surrogate and room handling as mode 0: a valid pair becomes
                                // four bytes, an unpaired surrogate throws
                                // UnpairedSurrogateException, and lack of room throws
                                // ArrayIndexOutOfBoundsException.
                                if (c >= '\ud800' && '\udfff' >= c || position > limit - 3L) {
                                    int current = charIndex;
                                    if (position <= limit - 4L) {
                                        charIndex = current + 1;
                                        if (charIndex != textLength) {
                                            char low = text.charAt(charIndex);
                                            if (Character.isSurrogatePair(c, low)) {
                                                int codePoint = Character.toCodePoint(c, low);
                                                UnsafeUtil.putByte(bytes, position, (byte) (codePoint >>> 18 | 0xf0));
                                                UnsafeUtil.putByte(bytes, position + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                                long fourth = position + 3L;
                                                UnsafeUtil.putByte(bytes, position + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                                position += 4L;
                                                UnsafeUtil.putByte(bytes, fourth, (byte) (codePoint & 0x3f | 0x80));
                                                continue;
                                            }
                                        } else {
                                            charIndex = current;
                                        }
                                        throw new UnpairedSurrogateException(--charIndex, textLength);
                                    }
                                    if ('\ud800' <= c && c <= '\udfff') {
                                        int nextIndex = current + 1;
                                        if (nextIndex == textLength || !Character.isSurrogatePair(c, text.charAt(nextIndex))) {
                                            throw new UnpairedSurrogateException(current, textLength);
                                        }
                                    }
                                    throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index "
                                            + position);
                                }
                                // Same three-byte layout as mode 0, written through putByte.
                                UnsafeUtil.putByte(bytes, position, (byte) (c >>> 12 | 0x1e0));
                                long third = position + 2L;
                                UnsafeUtil.putByte(bytes, position + 1L, (byte) (c >>> 6 & 0x3f | 0x80));
                                position += 3L;
                                UnsafeUtil.putByte(bytes, third, (byte) (c & 0x3f | 0x80));
                            }
                        }
                    }
                    // The result is at most offset + length, so it fits back into an int.
                    return (int) position;
                }
        }
    }
}
