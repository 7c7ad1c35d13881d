/*
 * One static helper opens a content URI read-only and maps its whole length into memory.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Memory-maps content. */
public final class BufferUtils {
    private BufferUtils() {
    }

    /** Maps the whole file behind uri read-only, or returns null if it cannot be opened. */
    public static MappedByteBuffer mmap(Uri uri, Context context) {
        // The descriptor and stream close when the method returns; the mapping stays valid after
        // its channel closes.
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            // Any IOException, such as FileNotFoundException for a missing URI, becomes null.
            return null;
        }
    }
}
