/*
 * Keeps the view behind a WeakReference so a pending load does not keep a discarded view in
 * memory; get() may return null.
 */
package unnamed;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

/** The view an image-load job reports back to, held weakly. */
public final class LoadSource {
    public final WeakReference<CropImageView> viewRef;

    public LoadSource(CropImageView view) {
        this.viewRef = new WeakReference<>(view);
    }
}
