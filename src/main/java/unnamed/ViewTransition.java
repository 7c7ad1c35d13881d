/*
 * Base for view group transitions: subclasses implement setup, and the default start and end hooks
 * only null-check their arguments.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewTransition {
    public boolean reversed;

    public void onTransitionStart(ViewRoot root, ViewGroup viewGroup) {
        root.getClass();
        viewGroup.getClass();
    }

    public void onTransitionEnd(ViewGroup viewGroup) {
        viewGroup.getClass();
    }

    public abstract void setup(ViewGroup viewGroup);
}
