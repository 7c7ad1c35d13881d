/*
 * Lets callers get an Android context without knowing the owner's type.
 */
package unnamed;

import android.content.Context;

/** Anything that can hand out an Android context. */
public interface ContextOwner {
    Context getContext();
}
