/*
 * Writes a clipboard bitmap to a uniquely named file in a directory obtained through a
 * DispatchLambda. It compresses the bitmap in the requested format and returns the file. Write
 * failures surface as IllegalStateException with the IOException as cause.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import expo.modules.clipboard.ImageFormat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/** Saves clipboard images as files under cacheDir/.clipboard. */
public final class ClipboardImageFiles {
    private ClipboardImageFiles() {
    }

    /**
     * Writes bitmap in format to a new file and returns the File; it never suspends. A resumed
     * ClipboardImageContinuation supplies the arguments from its fields.
     */
    public static Object writeImage(Context context, Bitmap bitmap, ImageFormat format, Object continuation) {
        // A null context marks a resumed call, whose arguments come from the continuation's fields
        // instead of the parameters.
        if (context == null && continuation instanceof ClipboardImageContinuation) {
            ClipboardImageContinuation state = (ClipboardImageContinuation) continuation;
            context = state.context;
            bitmap = state.bitmap;
            format = state.format;
        }
        // The lambda below can capture only an effectively final variable, so context is copied
        // first.
        final Context owner = context;
        File directory = (File) new DispatchLambda(7, (ContextOwner) () -> owner).invoke();
        // A random UUID plus the format's extension keeps names from colliding. For example, an
        // extension of .png gives <uuid>.png.
        File file = new File(directory, UUID.randomUUID() + format.fileExtension);
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            // 100 is the highest quality, and lossless formats ignore the quality hint.
            bitmap.compress(format.compressFormat, 100, out);
            new DispatchLambda(6, out).invoke();
        } catch (IOException e) {
            // This catches failures in opening, writing or closing the stream; try-with-resources
            // closes the stream before this runs.
            throw new IllegalStateException("Unable to save the clipboard image: " + e.getMessage(), e);
        }
        return file;
    }
}
