/*
 * Callback that applies window insets to a view and returns the resulting insets.
 */
package unnamed;

import android.view.View;

/** Applies window insets to a view. */
public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
