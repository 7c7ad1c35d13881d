/*
 * A view reports an overflow mode string and the inset rectangle its children may draw into.
 */
package unnamed;

import android.graphics.Rect;

/** A view whose children may draw outside it; the inset gives the area they reach. */
public interface OverflowView {
    Rect getOverflowInset();

    String getOverflow();
}
