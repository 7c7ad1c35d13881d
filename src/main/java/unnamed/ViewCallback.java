/*
 * Single-method hook that lets a caller consume part of the window insets for each view.
 */
package unnamed;

import android.view.View;

/** Receives window insets dispatched to a view and returns the insets left over. */
public interface ViewCallback {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
