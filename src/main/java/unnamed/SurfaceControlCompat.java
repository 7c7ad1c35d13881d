/*
 * Static bridge to AttachedSurfaceControl that defers a surface transaction until the attached
 * surface next draws, instead of applying it at once.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

/** Applies a transaction with the next draw of an attached surface. */
public final class SurfaceControlCompat {
    private SurfaceControlCompat() {
    }

    public static void applyTransaction(AttachedSurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        surfaceControl.applyTransactionOnDraw(transaction);
    }
}
