/*
 * Routes permission results through a delegate: requestPermissions stores one listener and asks
 * the platform, and onRequestPermissionsResult passes each result to that listener after the
 * default handling.
 */
package unnamed;

import android.app.Activity;

/** An activity that routes permission results to the listener that asked. */
public class ReactHostActivity extends Activity implements PermissionActivity {
    public final PermissionDelegate permissionDelegate = new PermissionDelegate(this);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first, so the activity's default handling happens before the listener sees
        // the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionDelegate.onResult(requestCode, permissions, grantResults);
    }

    /** Issues requests and keeps the listener until it reports it is done. */
    public static final class PermissionDelegate {
        private final Activity activity;
        private PermissionRequester listener;

        PermissionDelegate(Activity activity) {
            this.activity = activity;
        }

        public void requestPermissions(String[] permissions, int requestCode, PermissionRequester listener) {
            // Only one listener is held; a new request replaces any earlier one still waiting.
            this.listener = listener;
            activity.requestPermissions(permissions, requestCode);
        }

        void onResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionRequester l = listener;
            // A listener that returns false stays registered and also receives the next result.
            if (l != null && l.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                listener = null;
            }
        }
    }
}
