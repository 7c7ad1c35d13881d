/*
 * Reports whether scrolling is enabled and whether a given view can scroll.
 */
package unnamed;

import android.view.View;

public interface ScrollGate {
    boolean getScrollEnabled();

    boolean canScroll(View v);
}
