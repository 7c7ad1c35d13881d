/*
 * Keeps a SharedPreferences handle typed as Object, so users must cast it back.
 */
package unnamed;

import android.content.SharedPreferences;

/** Preferences holding one Base64 Parcel Bundle ("bundle") and its expiry time ("expire"). */
public final class PersistedBundleStore {
    public final Object preferences;

    public PersistedBundleStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
