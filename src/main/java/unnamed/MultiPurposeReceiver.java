/*
 * One broadcast receiver serves three separate jobs, chosen by which constructor set the mode.
 * Mode 0 follows Bluetooth headset connection and SCO audio broadcasts, updating the shared
 * AudioEnvironment and the headset manager's retry count and timeout. Mode 1 waits for a
 * connectivity change that finds a connection, schedules one background sync and unregisters
 * itself. Mode 2 reacts to a package broadcast for the Play services package by clearing the
 * pending resolution, dismissing the dialog and unregistering. The owner and manager fields hold
 * different types in each mode, so each branch casts them to its own types.
 */
package unnamed;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MultiPurposeReceiver extends BroadcastReceiver {
    // 0: Bluetooth headset events, 1: connectivity changes for background sync, 2: Play services package changes
    public final int mode;
    /**
     * Mode 0: the BluetoothHeadsetManager. Mode 1: the Context the receiver registered with. Mode
     * 2: the WakeLockHolder.
     */
    public Object owner;
    /**
     * Mode 0: the AudioEnvironment. Mode 1: the BackgroundSyncTask, cleared once its sync is
     * scheduled. Mode 2: read as the Context to unregister from, cleared after unregistering.
     */
    public Object manager;

    public MultiPurposeReceiver(final AudioEnvironment audioEnvironment, final BluetoothHeadsetManager bluetoothHeadsetManager) {
        super();
        this.mode = 0;
        this.manager = audioEnvironment;
        this.owner = bluetoothHeadsetManager;
    }

    /**
     * manager stays null here, so the unregister step in mode 2 runs only if a Context has since
     * been stored in it.
     */
    public MultiPurposeReceiver(final WakeLockHolder wakeLockHolder) {
        super();
        this.mode = 2;
        this.owner = wakeLockHolder;
    }

    /**
     * manager starts null, so registerConnectivityReceiver registers nothing until a
     * BackgroundSyncTask is placed in manager.
     */
    public MultiPurposeReceiver() {
        super();
        this.mode = 1;
    }

    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        final BackgroundSyncTask task = (BackgroundSyncTask)this.manager;
        if (task != null) {
            final Context context = task.messaging.context;
            // Keeps the registering context so onReceive can unregister from that same context.
            this.owner = context;
            context.registerReceiver(this, intentFilter);
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.mode) {
            case 0: {
                String stateName = "INVALID";
                final BluetoothHeadsetManager bluetoothHeadsetManager = (BluetoothHeadsetManager)this.owner;
                final AudioEnvironment audioEnvironment = (AudioEnvironment)this.manager;
                // All headset broadcasts are ignored while the SCO state is still UNINITIALIZED.
                if (audioEnvironment.scoState != BluetoothScoState.UNINITIALIZED) {
                    final String action = intent.getAction();
                    if (Closeables.areEqual(action, BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                        // A missing extra reads as DISCONNECTED, so it is treated as a disconnect.
                        final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                        // Maps both profile and adapter state constants to names for the log line
                        // only. Values that match none of them keep "INVALID".
                        switch (state) {
                            case BluetoothProfile.STATE_DISCONNECTED:
                                stateName = "DISCONNECTED";
                                break;
                            case BluetoothProfile.STATE_CONNECTING:
                                stateName = "CONNECTING";
                                break;
                            case BluetoothProfile.STATE_CONNECTED:
                                stateName = "CONNECTED";
                                break;
                            case BluetoothProfile.STATE_DISCONNECTING:
                                stateName = "DISCONNECTING";
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                stateName = "OFF";
                                break;
                            case BluetoothAdapter.STATE_TURNING_ON:
                                stateName = "TURNING_ON";
                                break;
                            case BluetoothAdapter.STATE_ON:
                                stateName = "ON";
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                stateName = "TURNING_OFF";
                                break;
                            default:
                                break;
                        }
                        Log.d("StreamInCallManager:BluetoothManager",
                                "BluetoothHeadsetBroadcastReceiver.onReceive: a=ACTION_CONNECTION_STATE_CHANGED, s="
                                + stateName + ", sb=" + this.isInitialStickyBroadcast() + ", BT state: " + audioEnvironment.scoState);
                        // Only DISCONNECTED and CONNECTED cause action; the transitional states
                        // are only logged. On a connect, scoAttempts is reset to 0 so SCO retries
                        // count from zero again.
                        if (state == BluetoothProfile.STATE_DISCONNECTED) {
                            bluetoothHeadsetManager.handleHeadsetDisconnected();
                            AudioEnvironment.update(audioEnvironment);
                        } else if (state == BluetoothProfile.STATE_CONNECTED) {
                            bluetoothHeadsetManager.scoAttempts = 0;
                            AudioEnvironment.update(audioEnvironment);
                        }
                    }
                    else if (Closeables.areEqual(action, BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)) {
                        // A missing extra reads as audio disconnected.
                        final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
                        switch (state) {
                            case BluetoothProfile.STATE_DISCONNECTED:
                                stateName = "DISCONNECTED";
                                break;
                            case BluetoothProfile.STATE_CONNECTING:
                                stateName = "CONNECTING";
                                break;
                            case BluetoothProfile.STATE_CONNECTED:
                                stateName = "CONNECTED";
                                break;
                            case BluetoothProfile.STATE_DISCONNECTING:
                                stateName = "DISCONNECTING";
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                stateName = "OFF";
                                break;
                            case BluetoothAdapter.STATE_TURNING_ON:
                                stateName = "TURNING_ON";
                                break;
                            case BluetoothAdapter.STATE_ON:
                                stateName = "ON";
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                stateName = "TURNING_OFF";
                                break;
                            default:
                                break;
                        }
                        Log.d("StreamInCallManager:BluetoothManager",
                                "BluetoothHeadsetBroadcastReceiver.onReceive: a=ACTION_AUDIO_STATE_CHANGED, s=" + stateName
                                + ", sb=" + this.isInitialStickyBroadcast() + ", BT state: " + audioEnvironment.scoState);
                        switch (state) {
                            case BluetoothHeadset.STATE_AUDIO_DISCONNECTED:
                                Log.d("StreamInCallManager:BluetoothManager", "+++ Bluetooth audio SCO is now disconnected");
                                // The sticky broadcast delivered at registration reports an old
                                // state. Returning here skips the environment update and the final
                                // log line.
                                if (this.isInitialStickyBroadcast()) {
                                    Log.d("StreamInCallManager:BluetoothManager", "Ignore STATE_AUDIO_DISCONNECTED initial sticky broadcast.");
                                    return;
                                }
                                AudioEnvironment.update(audioEnvironment);
                                break;
                            case BluetoothHeadset.STATE_AUDIO_CONNECTING:
                                Log.d("StreamInCallManager:BluetoothManager", "+++ Bluetooth audio SCO is now connecting...");
                                break;
                            case BluetoothHeadset.STATE_AUDIO_CONNECTED:
                                Log.d("StreamInCallManager:BluetoothManager", "cancelTimer");
                                // The pending SCO timeout is removed before the state check, so it
                                // cannot fire once audio is up, even in the unexpected-state case.
                                bluetoothHeadsetManager.handler.removeCallbacks(bluetoothHeadsetManager.scoTimeoutTask);
                                // Only a connect that arrives while SCO_CONNECTING moves the state
                                // to SCO_CONNECTED. Any other state just logs a warning.
                                if (audioEnvironment.scoState == BluetoothScoState.SCO_CONNECTING) {
                                    Log.d("StreamInCallManager:BluetoothManager", "+++ Bluetooth audio SCO is now connected");
                                    audioEnvironment.scoState = BluetoothScoState.SCO_CONNECTED;
                                    bluetoothHeadsetManager.scoAttempts = 0;
                                    AudioEnvironment.update(audioEnvironment);
                                    break;
                                }
                                Log.w("StreamInCallManager:BluetoothManager", "Unexpected state BluetoothHeadset.STATE_AUDIO_CONNECTED");
                                break;
                            default:
                                break;
                        }
                    }
                    Log.d("StreamInCallManager:BluetoothManager", "onReceive done: BT state=" + audioEnvironment.scoState);
                }
                return;
            }
            case 1:
                final BackgroundSyncTask task = (BackgroundSyncTask)this.manager;
                // Without connectivity, the receiver stays registered and waits for the next
                // change.
                if (task != null && task.hasConnectivity()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    // Calling getClass() dereferences messaging, so a null messaging throws here
                    // before anything is scheduled.
                    task.messaging.getClass();
                    // A delay of 0 schedules the sync at once.
                    FirebaseMessaging.schedule(task, 0L);
                    final Context registeredContext = (Context)this.owner;
                    if (registeredContext != null) {
                        registeredContext.unregisterReceiver(this);
                    }
                    // With manager cleared, the null check above fails, so each registration
                    // triggers at most one sync.
                    this.manager = null;
                }
                break;
            case 2:
                // Package broadcasts carry the package name as the scheme-specific part of the
                // data URI, as in package:com.google.android.gms.
                final Uri data = intent.getData();
                String packageName;
                if (data != null) {
                    packageName = data.getSchemeSpecificPart();
                }
                else {
                    packageName = null;
                }
                // Calling equals on the constant makes a null packageName simply not match.
                if ("com.google.android.gms".equals(packageName)) {
                    final WakeLockHolder wakeLockHolder = (WakeLockHolder)this.owner;
                    ((ResolutionTracker)((DialogCallback)wakeLockHolder.callback).target).pendingResolution.set(null);
                    ((ResolutionTracker)((DialogCallback)wakeLockHolder.callback).target).onResolved();
                    // The dialog is dismissed only if it is still showing.
                    final AlertDialog alertDialog = (AlertDialog)wakeLockHolder.dialog;
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    // The check, the unregister and the clearing happen under this receiver's
                    // lock. Once manager is cleared, a later call finds null and does not
                    // unregister a second time.
                    synchronized (this) {
                        if (this.manager != null) {
                            ((Context)this.manager).unregisterReceiver(this);
                        }
                        this.manager = null;
                    }
                }
                break;
        }
    }
}
