/*
 * Converts pixel values to dip using the system display metrics.
 */
package unnamed;

import android.content.res.Resources;

/** Converts pixels to density-independent pixels. */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    /**
     * Divides by the system display density, e.g. 300 px at density 2.0 gives 150.
     */
    public static float toDip(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
