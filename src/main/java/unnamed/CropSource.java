/*
 * Holds the crop view weakly, so a pending job does not keep it alive; get() returns null once the
 * view is collected.
 */
package unnamed;

import com.canhub.cropper.CropImageView;

import java.lang.ref.WeakReference;

/** The view a crop job reports back to, held weakly. */
public final class CropSource {
    public final WeakReference<CropImageView> viewRef;

    public CropSource(CropImageView view) {
        this.viewRef = new WeakReference<>(view);
    }
}
