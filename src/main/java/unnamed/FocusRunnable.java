/*
 * Runnable that asks the input method manager to show the soft keyboard for its view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Kind 10 shows the soft keyboard for its view. */
public final class FocusRunnable implements Runnable {
    public final int kind;
    public final View view;

    public FocusRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        // The service lookup can give null, and then nothing is shown; flag 0 passes no show
        // options.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }
}
