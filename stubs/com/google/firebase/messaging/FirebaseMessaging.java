// Stand-in for Firebase Messaging's FirebaseMessaging: only the members this app calls. There is
// no cloud connection; settings and tokens live in local preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AppInfo;
import unnamed.GmsRpcClient;

public final class FirebaseMessaging {
    private static final ScheduledExecutorService SYNC = Executors.newSingleThreadScheduledExecutor();

    public final AppInfo app;
    public final Context context;
    public final Object rpc;
    public final GmsRpcClient rpcClient;
    public final AutoInit autoInit = new AutoInit();
    public volatile String token;
    public volatile int syncs;

    public FirebaseMessaging(AppInfo app, Context context, GmsRpcClient rpc) {
        this.app = app;
        this.context = context.getApplicationContext();
        this.rpc = rpc;
        this.rpcClient = rpc;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /** Token scope of the default sender. */
    public String tokenScope() {
        return "*";
    }

    /** Whether proxied notifications are kept. */
    public boolean isProxyRetentionEnabled() {
        return prefs().getBoolean("proxy_retention", false);
    }

    /** Token sync: without a cloud connection there is nothing to fetch, so it only counts the syncs. */
    public void syncToken() {
        syncs++;
    }

    /** Drops stored proxied-notification data. */
    public void clearProxyNotificationData() {
        prefs().edit().remove("proxy_notification_data").apply();
    }

    /** Records the latest token; a deleted token is cleared. */
    public void recordToken(String token, boolean deleted) {
        this.token = deleted ? null : token;
    }

    /** Schedules a background sync task after the delay in seconds. */
    public static void schedule(Object task, long delaySeconds) {
        // A task that is not a Runnable is dropped without any error.
        if (task instanceof Runnable) {
            SYNC.schedule((Runnable) task, delaySeconds, TimeUnit.SECONDS);
        }
    }

    public static Store store(Context context) {
        return new Store(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE));
    }

    /** Auto-initialisation setting (on). */
    public final class AutoInit {
        public boolean isEnabled() {
            // Only the stored preference is read, and it defaults to on; the real check also
            // consults the manifest setting and Firebase's data-collection default.
            return prefs().getBoolean("auto_init", true);
        }
    }

    /** Local token store. */
    public static final class Store {
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void deleteToken(String subtype, String senderId) {
            prefs.edit().remove(subtype + "|T|" + senderId + "|*").apply();
        }
    }
}
