/*
 * Loads an emoji font through a font provider off the calling thread. load stores the callback
 * and, under lock, lazily creates a single-thread executor whose thread is named emojiCompat, then
 * submits RunnableTask kind 5 to it. fetchFonts asks FontsContract for the request and returns the
 * first font's URI and result code. cleanUp clears the callback and the executor under the same
 * lock, so the next load creates a fresh executor.
 */
package unnamed;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Fetches the emoji font from a font provider and loads its metadata on the executor (RunnableTask kind 5). */
public final class EmojiFontLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public LoaderCallback callback;
    public Executor executor;

    public EmojiFontLoader(Context context, FontRequest request) {
        // Uses the application context when there is one, else the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
    }

    public void load(LoaderCallback loadCallback) {
        Executor target;
        synchronized (lock) {
            callback = loadCallback;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "emojiCompat"));
            }
            target = executor;
        }
        // Submits outside the lock using the local copy, so a concurrent cleanUp that nulls the
        // field cannot make this call dereference null.
        target.execute(new RunnableTask(5, this));
    }

    public FontEntry fetchFonts() throws Exception {
        // The call blocks until the provider answers; the null cancellation signal means it cannot
        // be cancelled.
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        // A non-OK status or an empty font list becomes a RuntimeException; the status code goes
        // into the message.
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font is used.
        return new FontEntry(fonts[0].getUri(), fonts[0].getResultCode());
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            executor = null;
        }
    }
}
