/*
 * Holds a drawee's layers with a batch depth counter; endBatch invalidates every non-null layer
 * once the outermost batch ends.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** The layer stack of a drawee; changes made inside a batch are applied at endBatch. */
public final class FadeLayers {
    public final Drawable[] layers;
    public int batchDepth;

    public FadeLayers(Drawable[] layers) {
        this.layers = layers;
    }

    public Drawable getLayer(int index) {
        // Out-of-range indexes, negative ones included, return null instead of throwing.
        return index >= 0 && index < this.layers.length ? this.layers[index] : null;
    }

    public void endBatch() {
        // Depth is clamped at 0, so an unmatched endBatch still invalidates and never leaves the
        // depth negative.
        this.batchDepth--;
        if (this.batchDepth <= 0) {
            this.batchDepth = 0;
            for (Drawable layer : this.layers) {
                if (layer != null) {
                    layer.invalidateSelf();
                }
            }
        }
    }
}
