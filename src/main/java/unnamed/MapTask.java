/*
 * Holds state for two unrelated uses, chosen by constructor. The factory constructor leaves
 * context null and the context constructor leaves factory null, so checkAvailability works only on
 * an instance built with a Context.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.HashMap;

/**
 * Two roles. Built with a TreeNodeFactory it is the request-manager cache (cache: store key to
 * manager). Built with a Context and a minimum API level it checks whether an incoming call can be
 * presented: that API level and posted notifications.
 */
public final class MapTask {
    public final HashMap<Object, Object> cache = new HashMap<>();
    public final TreeNodeFactory factory;
    public final Context context;
    public final int minSdk;
    public Object manager;

    public MapTask(TreeNodeFactory factory) {
        this.factory = factory;
        this.context = null;
        this.minSdk = 0;
    }

    public MapTask(Context context, int minSdk) {
        this.factory = null;
        this.context = context;
        this.minSdk = minSdk;
    }

    public Availability checkAvailability() {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // All three conditions must hold. For example, minSdk 26 on an API 25 device is
        // unavailable even with notifications on, and a missing NotificationManager also gives
        // false.
        return new Availability(Build.VERSION.SDK_INT >= minSdk && nm != null && nm.areNotificationsEnabled());
    }

    /** Result of checkAvailability. */
    public static final class Availability {
        public final boolean available;

        public Availability(boolean available) {
            this.available = available;
        }
    }
}
