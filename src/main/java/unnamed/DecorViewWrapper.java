/*
 * Wraps a view so the soft keyboard can be hidden through the input method service.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The window's decor view, used by the insets controllers to hide the soft keyboard. */
public final class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, in which case nothing is done.
        if (imm != null) {
            // Uses the view's window token; flag 0 adds no extra conditions to the hide.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
