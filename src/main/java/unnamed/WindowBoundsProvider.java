/*
 * Supplies an activity's window bounds as a Rect and exposes a companion singleton on the
 * interface.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    WindowBoundsProviderCompanion Companion = WindowBoundsProviderCompanion.INSTANCE;

    Rect getWindowBounds(Activity activity);
}
