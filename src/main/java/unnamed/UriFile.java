/*
 * Gives file and content URIs one interface for opening a descriptor and reading a size. Each URI
 * goes either to direct file access or to the content resolver.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;

/** A file or content URI whose size can be read. */
public final class UriFile {
    public final Context context;
    public final Uri uri;

    public UriFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    private boolean isLocal() {
        String scheme = uri.getScheme();
        // A scheme-less path such as /data/x, or a file: URI, counts as local; content: and other
        // schemes go through the resolver.
        return uri.getPath() != null && (scheme == null || "file".equals(scheme));
    }

    public ParcelFileDescriptor openDescriptor(String mode) throws IOException {
        if (isLocal()) {
            // parseMode turns strings such as "r" or "rw" into open flags and rejects unknown ones
            // with IllegalArgumentException.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
        }
        return context.getContentResolver().openFileDescriptor(uri, mode);
    }

    /** The size from the file or from the provider's SIZE column; 0 when neither knows it. */
    public long length() {
        if (isLocal()) {
            // File.length gives 0 for a missing file.
            return new File(uri.getPath()).length();
        }
        // Only the SIZE column is requested, so it sits at index 0; try-with-resources accepts a
        // null cursor and skips closing it.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        }
        return 0L;
    }
}
