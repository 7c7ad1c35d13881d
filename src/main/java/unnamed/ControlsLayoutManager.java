/*
 * Holds the controls' views and a compact flag. applyLayout hides or shows the two side views
 * according to that flag and then asks the container to lay out again. measuredWidthWithMargins is
 * a helper that gives the horizontal space a view takes up.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Switches player controls between the regular and the compact layout by available space. */
public final class ControlsLayoutManager {
    public final View container;
    public final View primaryView;
    public final View secondaryView;
    public final View leftView;
    public final View rightView;
    /**
     * Only applyLayout reads this flag, so changing it has no visible effect until applyLayout is
     * called.
     */
    public boolean compact;

    public ControlsLayoutManager(View container, View primaryView, View secondaryView, View leftView, View rightView) {
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    /** Width plus horizontal margins; 0 for no view. */
    public static int measuredWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        // getWidth is the width from the last layout pass, so it is 0 before the view has been
        // laid out.
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Margins count only when the params carry them; e.g. a width of 100 with left 8 and right
        // 12 gives 120.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    /** Shows the side views only in the regular layout. */
    public void applyLayout() {
        // GONE rather than INVISIBLE, so the side views give up their space in compact mode.
        int visibility = compact ? View.GONE : View.VISIBLE;
        if (leftView != null) {
            leftView.setVisibility(visibility);
        }
        if (rightView != null) {
            rightView.setVisibility(visibility);
        }
        container.requestLayout();
    }
}
