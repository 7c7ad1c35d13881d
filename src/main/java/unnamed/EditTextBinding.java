/*
 * Pairs an EditText with its pre-draw handler and registers that handler on the view's tree
 * observer at construction.
 */
package unnamed;

import android.widget.EditText;

/** An EditText with the pre-draw listener attached to it. */
public final class EditTextBinding {
    public final Object editText;
    public final Object preDrawListener;

    public EditTextBinding(EditText editText, PreDrawHandler preDrawListener) {
        this.editText = editText;
        this.preDrawListener = preDrawListener;
        // The listener stays registered; this class never removes it.
        editText.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
}
