/*
 * Unrelated static helpers. packages copies the shared provider list into a new list.
 * checkMainThread throws off the main looper. process walks SEI messages and sends caption
 * payloads to processAll, which cuts out the cc_data triplets and passes one array to every
 * CaptionOutput.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Static helpers: the package entries of the app, a main-thread check, and caption (SEI) reading. */
public final class PackageListProvider {
    private PackageListProvider() {
    }

    /** The Expo package entries, in registration order. */
    public static Iterable<PackageEntry> packages() {
        // A new list on each call, so callers may change it without touching PackageProviders'
        // shared list.
        List<PackageEntry> entries = new ArrayList<>();
        for (PackageProvider provider : PackageProviders.all()) {
            entries.add(provider);
        }
        return entries;
    }

    public static void checkMainThread() {
        // A thread with no looper gets null here, which differs from the main looper, so it also
        // throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /** Receives the cc_data triplets (3 bytes each) of one caption sample. */
    public interface CaptionOutput {
        void sampleData(long timeUs, byte[] ccData);
    }

    /**
     * SEI type and size are coded as 0xFF bytes followed by a final byte, all added together: FF
     * FF 05 gives 255 + 255 + 5 = 515. The result is -1 if the input ends mid-value.
     */
    private static int readSeiValue(ByteReader reader) {
        int value = 0;
        int b;
        do {
            if (reader.remaining() == 0) {
                return -1;
            }
            b = reader.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }

    /** SEI messages: ATSC A/53 captions (ITU-T T.35, "GA94", type 3) go to processAll; others are skipped. */
    public static void process(long timeUs, ByteReader sei, Object outputs) {
        // At least one byte is needed for the type and one for the size, so a single trailing byte
        // ends the loop.
        while (sei.remaining() > 1) {
            int type = readSeiValue(sei);
            int size = readSeiValue(sei);
            // A truncated value or a size running past the end stops parsing the whole buffer, not
            // just this message.
            if (type < 0 || size < 0 || size > sei.remaining()) {
                return;
            }
            // end is fixed before the payload is read, so setPosition can skip the message however
            // far the checks below got.
            int end = sei.position + size;
            // The checks short-circuit and may stop mid-payload. size >= 8 ensures that the eight
            // header bytes (1 + 2 + 2 + 2 + 1) exist.
            if (type == 4 && size >= 8 && sei.readUnsignedByte() == 0xB5 && sei.readUnsignedShort() == 0x31
                    && sei.readUnsignedShort() == 0x4741 && sei.readUnsignedShort() == 0x3934 && sei.readUnsignedByte() == 3) {
                processAll(timeUs, sei, outputs);
            }
            // The reader always resyncs to the message end, whether or not processAll ran or read
            // everything.
            sei.setPosition(end);
        }
    }

    /** cc_data(): when process_cc_data_flag is set, the cc_count triplets go to every CaptionOutput. */
    public static void processAll(long timeUs, ByteReader ccData, Object outputs) {
        // Needs the flags byte and the byte after it.
        if (ccData.remaining() < 2) {
            return;
        }
        int flags = ccData.readUnsignedByte();
        ccData.readUnsignedByte();
        // 0x40 is process_cc_data_flag, and the low five bits hold cc_count.
        if ((flags & 0x40) == 0) {
            return;
        }
        // Takes cc_count triplets, but no more whole triplets than remain. Example: cc_count 4
        // with 10 bytes left gives min(12, 9) = 9 bytes.
        byte[] data = new byte[Math.min((flags & 0x1F) * 3, ccData.remaining() / 3 * 3)];
        ccData.readBytes(data, 0, data.length);
        // outputs may be one object or an array. Entries that are not CaptionOutput are skipped,
        // and all receivers share the same byte array.
        for (Object output : outputs instanceof Object[] ? (Object[]) outputs : new Object[]{outputs}) {
            if (output instanceof CaptionOutput) {
                ((CaptionOutput) output).sampleData(timeUs, data);
            }
        }
    }
}
