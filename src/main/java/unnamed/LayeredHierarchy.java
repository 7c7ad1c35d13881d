/*
 * Keeps the last progress value and mirrors it onto the progress layer's level, skipping the layer
 * when it is absent.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A drawee hierarchy; layer 3 shows progress as its drawable level (0 to 10000). */
public final class LayeredHierarchy {
    public final FadeLayers layers;
    public float progress;

    public LayeredHierarchy(FadeLayers layers) {
        this.layers = layers;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        Drawable progressLayer = this.layers.getLayer(3);
        if (progressLayer != null) {
            // Example: progress 0.42 gives level 4200.
            progressLayer.setLevel(Math.round(progress * 10000));
        }
    }
}
