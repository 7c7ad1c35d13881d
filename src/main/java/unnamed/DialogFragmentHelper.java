/*
 * Holds the activity that the dialogs are shown in, fixed at construction.
 */
package unnamed;

import android.app.Activity;

/** Shows alert dialogs for the dialog module in the current activity. */
public final class DialogFragmentHelper {
    public final Activity activity;

    public DialogFragmentHelper(Activity activity) {
        this.activity = activity;
    }
}
