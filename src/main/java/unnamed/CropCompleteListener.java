/*
 * Callback that receives the view that did the crop and its result data.
 */
package unnamed;

import com.canhub.cropper.CropImageView;

/** Told when a crop of the view's image has finished. */
public interface CropCompleteListener {
    void onImageCropped(CropImageView view, CropResultData result);
}
