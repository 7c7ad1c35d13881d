/*
 * Reads the installed Play services version through the package manager, and works out a sender id
 * from an app's ids. The context is only used for the version lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Facts about the device's Play services and the app's sender id. */
public final class MessagingMetadata {
    public final Context context;

    public MessagingMetadata(Context context) {
        this.context = context;
    }

    /** The Play services version code, or 0 when it is not installed. */
    public int getGmsVersionCode() {
        // Every failure, including a package that is not found, maps to 0, so callers cannot tell
        // a missing package from another error.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The explicit sender id, else the project number inside an id like "1:1234:android:abcd". */
    public static String getDefaultSenderId(AppInfo app) {
        if (app.gcmSenderId != null) {
            return app.gcmSenderId;
        }
        String id = app.applicationId;
        // A null id gives null, and an id not in the "1:" form comes back unchanged.
        if (id == null || !id.startsWith("1:")) {
            return id;
        }
        // "1:1234:android:abcd" splits to [1, 1234, android, abcd] and gives "1234". "1:" splits
        // to [1] and gives null. "1::x" has an empty second part and also gives null.
        String[] parts = id.split(":");
        return parts.length < 2 || parts[1].isEmpty() ? null : parts[1];
    }
}
