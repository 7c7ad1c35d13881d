/*
 * Shared factory that picks the first font entry it can open and builds a Typeface from that
 * entry's file descriptor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Builds typefaces from fetched font files. */
public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /** The first usable font as a Typeface, or null if none can be opened (API 26+). */
    public Typeface createFromFontInfo(Context context, FontEntry[] fonts, int style) {
        for (FontEntry font : fonts) {
            // Entries with a non-zero result code are skipped, and below API 26 every entry is
            // skipped, so the method then returns null.
            if (font.resultCode != 0 || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                continue;
            }
            // The file opens read-only, and try-with-resources closes the descriptor once the
            // typeface is built or opening fails.
            try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(font.uri, "r", null)) {
                if (fd != null) {
                    return new Typeface.Builder(fd.getFileDescriptor()).build();
                }
            } catch (IOException e) {
                // try the next font
            }
        }
        return null;
    }
}
