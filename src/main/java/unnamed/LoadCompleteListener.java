/*
 * Single callback that reports the crop view, the loaded URI and a nullable error.
 */
package unnamed;

import android.net.Uri;

import com.canhub.cropper.CropImageView;

/** Told when the view's image has loaded; error is null on success. */
public interface LoadCompleteListener {
    void onLoadComplete(CropImageView view, Uri uri, Exception error);
}
