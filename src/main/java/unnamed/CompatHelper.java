/*
 * Provides an arity check for Kotlin function casts and a reader that walks an OpenType font's
 * table directory to find the emoji metadata entry. The reader works on a duplicate buffer, so the
 * caller's position and limit stay untouched.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.TypeIntrinsics;

public final class CompatHelper {
    private static final int META_TAG = 0x6D657461;  // "meta"
    private static final int EMOJI_TAG = 0x456D6A69; // "Emji"

    private CompatHelper() {
    }

    /** Throws ClassCastException unless the object is a function of the given arity. */
    public static void checkArity(int arity, Object function) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    /**
     * Finds the emoji metadata in a font file: the "Emji" entry of the OpenType "meta" table.
     * Returns a little-endian view of that entry.
     */
    public static ByteBuffer readMetadata(ByteBuffer font) {
        ByteBuffer buf = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        // The unsigned 16-bit table count sits at offset 4 of the font header, stored big-endian
        // as OpenType requires.
        int numTables = buf.getShort(4) & 0xFFFF;
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            // Table records follow the 12-byte header and are 16 bytes each, so record 2 starts at
            // 12+2*16 = 44. Its offset field lies 8 bytes into the record.
            int record = 12 + i * 16;
            if (buf.getInt(record) == META_TAG) {
                metaOffset = buf.getInt(record + 8) & 0xFFFFFFFFL;
                break;
            }
        }
        if (metaOffset >= 0) {
            int meta = (int) metaOffset;
            // The meta table holds its unsigned map count at offset 12, and its 12-byte map
            // entries start at offset 16.
            long count = buf.getInt(meta + 12) & 0xFFFFFFFFL;
            for (int i = 0; i < count; i++) {
                int map = meta + 16 + i * 12;
                if (buf.getInt(map) == EMOJI_TAG) {
                    // Map data offsets are relative to the start of the meta table, not to the
                    // start of the file.
                    int start = meta + buf.getInt(map + 4);
                    int length = buf.getInt(map + 8);
                    buf.position(start);
                    buf.limit(start + length);
                    // slice makes index 0 the start of the entry, and little-endian order then
                    // applies to every read of the entry.
                    return buf.slice().order(ByteOrder.LITTLE_ENDIAN);
                }
            }
        }
        // Reached when the font has no meta table or when its meta table has no emoji entry.
        throw new IllegalStateException("Cannot read metadata.");
    }
}
