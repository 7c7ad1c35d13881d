/*
 * Keeps a reference to the object waiting on the dialog.
 */
package unnamed;

/** Dialog callback; target is the ResolutionTracker waiting on the dialog. */
public final class DialogCallback {
    public final Object target;

    public DialogCallback(Object target) {
        this.target = target;
    }
}
