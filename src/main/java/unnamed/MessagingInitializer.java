/*
 * Stores one boolean under proxy_retention in the private shared preferences named
 * com.google.firebase.messaging.
 */
package unnamed;

import android.content.Context;

/** Stores whether proxied notifications are kept, in the messaging preferences. */
public final class MessagingInitializer {
    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background.
     */
    public static void initialize(Context context, Object rpc, boolean retainProxyNotifications) {
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("proxy_retention", retainProxyNotifications)
                .apply();
    }
}
