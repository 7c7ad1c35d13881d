/*
 * Value type for a touch hit that is compared by view identity and tag.
 */
package unnamed;

import android.view.View;

/** A view hit by a touch and the React tag it reports; the view is null for a virtual target. */
public final class TouchTarget {
    public final View view;
    public final int viewId;

    public TouchTarget(View view, int viewId) {
        this.view = view;
        this.viewId = viewId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TouchTarget)) {
            return false;
        }
        TouchTarget target = (TouchTarget) other;
        // Views are compared with ==, not View.equals, so only the same instance matches.
        return this.view == target.view && this.viewId == target.viewId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: identityHashCode(null) is 0, so a virtual target with tag 5
        // hashes to 5.
        return System.identityHashCode(this.view) * 31 + this.viewId;
    }

    @Override
    public String toString() {
        return "TouchTarget(" + this.view + ", " + this.viewId + ")";
    }
}
