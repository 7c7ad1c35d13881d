/*
 * Wraps platform WindowInsets by building an InsetsSnapshot.Impl from them once, at construction.
 */
package unnamed;

import android.view.WindowInsets;

/** Window insets as given to InsetsListener. */
public final class WindowInsetsWrapper {
    public final InsetsSnapshot.Impl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.impl = new InsetsSnapshot.Impl(insets);
    }
}
