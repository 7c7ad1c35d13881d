/*
 * Wraps platform WindowInsets, which may be null, with an Impl that reads them for a type mask.
 * From API 30 the mask bits map to WindowInsets.Type values, which are read together in one call.
 * Before API 30 only the system window insets are read, whatever the mask. CONSUMED wraps null, so
 * it reads as zero on every edge.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;

/** Window insets as handed to a ViewCallback; impl reads them by type mask. */
public final class InsetsSnapshot {
    /** Insets that have been fully consumed. */
    public static final InsetsSnapshot CONSUMED = new InsetsSnapshot(null);
    public final WindowInsets insets;
    public final Impl impl;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
        // Impl reads the same insets object this snapshot holds.
        this.impl = new Impl(insets);
    }

    /**
     * Reads insets by a type mask: 1 status bars, 2 navigation bars, 4 caption bar, 8 ime, 16/32
     * gestures, 64 tappable element, 128 display cutout, 512 system overlays. Null insets read as 0.
     */
    public static final class Impl {
        private final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public InsetValues getInsets(int typeMask) {
            if (insets == null) {
                return new InsetValues(0, 0, 0, 0);
            }
            // WindowInsets.Type and getInsets(int) exist from API 30, which is R.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int types = 0;
                if ((typeMask & 1) != 0) types |= WindowInsets.Type.statusBars();
                if ((typeMask & 2) != 0) types |= WindowInsets.Type.navigationBars();
                if ((typeMask & 4) != 0) types |= WindowInsets.Type.captionBar();
                if ((typeMask & 8) != 0) types |= WindowInsets.Type.ime();
                if ((typeMask & 16) != 0) types |= WindowInsets.Type.systemGestures();
                if ((typeMask & 32) != 0) types |= WindowInsets.Type.mandatorySystemGestures();
                if ((typeMask & 64) != 0) types |= WindowInsets.Type.tappableElement();
                if ((typeMask & 128) != 0) types |= WindowInsets.Type.displayCutout();
                // System overlays exist only from API 34, so bit 512 is dropped on older versions.
                if ((typeMask & 512) != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) types |= WindowInsets.Type.systemOverlays();
                // The insets of all the chosen types come back from a single getInsets call.
                android.graphics.Insets i = insets.getInsets(types);
                return new InsetValues(i.left, i.top, i.right, i.bottom);
            }
            // Before API 30 the mask is not consulted, so even mask 8 gives the system window
            // insets.
            return new InsetValues(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
    }
}
