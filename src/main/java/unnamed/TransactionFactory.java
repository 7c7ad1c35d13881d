/*
 * Static helper that returns a new, empty SurfaceControl.Transaction on every call.
 */
package unnamed;

import android.view.SurfaceControl;

/** Creates surface transactions. */
public final class TransactionFactory {
    private TransactionFactory() {
    }

    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }
}
