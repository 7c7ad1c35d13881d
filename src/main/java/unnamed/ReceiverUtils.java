/*
 * Registers a broadcast receiver and returns the sticky intent matching the filter, or null, from
 * whichever overload runs.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/** Registers a receiver, passing the export flags where the platform takes them. */
public final class ReceiverUtils {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Android 13 (API 33) added the flags overload; on older versions the flags value is
        // dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, flags);
        }
        return context.registerReceiver(receiver, filter);
    }
}
