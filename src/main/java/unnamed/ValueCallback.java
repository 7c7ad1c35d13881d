/*
 * Callback interface that hands one bitmap result, which may be null, to its receiver.
 */
package unnamed;

import android.graphics.Bitmap;

/** Receives a downloaded bitmap, or null when it could not be loaded. */
public interface ValueCallback {
    void invoke(Bitmap bitmap);
}
