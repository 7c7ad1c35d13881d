/*
 * FrameLayout root that React content renders into, adding nothing to the layout.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The root view that React content is rendered into. */
public class HostRootView extends FrameLayout {
    public HostRootView(Context context) {
        super(context);
    }
}
