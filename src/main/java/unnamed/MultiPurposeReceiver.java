package unnamed;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * owner and manager change type with mode. Mode 0 holds a BluetoothHeadsetManager and an
 * AudioEnvironment; mode 1 holds the registered Context and a BackgroundSyncTask; mode 2 holds a
 * WakeLockHolder and a Context. A mismatch throws ClassCastException in onReceive.
 */
public final class MultiPurposeReceiver extends BroadcastReceiver {
    // 0: Bluetooth headset events, 1: connectivity changes for background sync, 2: Play services package changes
    public final int mode;
    public Object owner;
    public Object manager;

    public MultiPurposeReceiver(final AudioEnvironment audioEnvironment, final BluetoothHeadsetManager bluetoothHeadsetManager) {
        super();
        this.mode = 0;
        this.manager = audioEnvironment;
        this.owner = bluetoothHeadsetManager;
    }

    public MultiPurposeReceiver(final WakeLockHolder wakeLockHolder) {
        super();
        this.mode = 2;
        this.owner = wakeLockHolder;
    }

    /**
     * manager starts null here, so registering and receiving do nothing until a BackgroundSyncTask
     * is stored in it.
     */
    public MultiPurposeReceiver() {
        super();
        this.mode = 1;
    }

    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        final BackgroundSyncTask task = (BackgroundSyncTask)this.manager;
        if (task != null) {
            final Context context = task.messaging.context;
            // owner must be the context registered with, because onReceive unregisters through it.
            this.owner = context;
            context.registerReceiver((BroadcastReceiver)this, intentFilter);
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.mode) {
            case 0: {
                String stateName = "INVALID";
                final BluetoothHeadsetManager bluetoothHeadsetManager = (BluetoothHeadsetManager)this.owner;
                final AudioEnvironment audioEnvironment = (AudioEnvironment)this.manager;
                // While the SCO state is UNINITIALIZED, every headset broadcast is ignored.
                if (audioEnvironment.scoState != BluetoothScoState.UNINITIALIZED) {
                    final String action = intent.getAction();
                    if (Closeables.areEqual(action, "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                        // A missing state extra reads as 0 and is handled as a disconnect.
                        final int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                        // The name is only used for the log; unknown values stay "INVALID".
                        switch (state) {
                            case 0:
                                stateName = "DISCONNECTED";
                                break;
                            case 1:
                                stateName = "CONNECTING";
                                break;
                            case 2:
                                stateName = "CONNECTED";
                                break;
                            case 3:
                                stateName = "DISCONNECTING";
                                break;
                            case 10:
                                stateName = "OFF";
                                break;
                            case 11:
                                stateName = "TURNING_ON";
                                break;
                            case 12:
                                stateName = "ON";
                                break;
                            case 13:
                                stateName = "TURNING_OFF";
                                break;
                            default:
                                break;
                        }
                        Log.d("StreamInCallManager:BluetoothManager",
                                "BluetoothHeadsetBroadcastReceiver.onReceive: a=ACTION_CONNECTION_STATE_CHANGED, s="
                                + stateName + ", sb=" + this.isInitialStickyBroadcast() + ", BT state: " + audioEnvironment.scoState);
                        // Only disconnected and connected change anything; connecting and
                        // disconnecting are just logged. A new connection resets the SCO attempt
                        // count.
                        if (state == 0) {
                            bluetoothHeadsetManager.handleHeadsetDisconnected();
                            AudioEnvironment.update(audioEnvironment);
                        } else if (state == 2) {
                            bluetoothHeadsetManager.scoAttempts = 0;
                            AudioEnvironment.update(audioEnvironment);
                        }
                    }
                    else if (Closeables.areEqual(action, "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")) {
                        // A missing state extra reads as 10, which is the audio-off case below.
                        final int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 10);
                        switch (state) {
                            case 0:
                                stateName = "DISCONNECTED";
                                break;
                            case 1:
                                stateName = "CONNECTING";
                                break;
                            case 2:
                                stateName = "CONNECTED";
                                break;
                            case 3:
                                stateName = "DISCONNECTING";
                                break;
                            case 10:
                                stateName = "OFF";
                                break;
                            case 11:
                                stateName = "TURNING_ON";
                                break;
                            case 12:
                                stateName = "ON";
                                break;
                            case 13:
                                stateName = "TURNING_OFF";
                                break;
                            default:
                                break;
                        }
                        Log.d("StreamInCallManager:BluetoothManager",
                                "BluetoothHeadsetBroadcastReceiver.onReceive: a=ACTION_AUDIO_STATE_CHANGED, s=" + stateName
                                + ", sb=" + this.isInitialStickyBroadcast() + ", BT state: " + audioEnvironment.scoState);
                        switch (state) {
                            case 10:
                                Log.d("StreamInCallManager:BluetoothManager", "+++ Bluetooth audio SCO is now disconnected");
                                // Android replays the last sticky broadcast on registration, so
                                // this disconnect may be stale. Returning here also skips the
                                // final log line.
                                if (this.isInitialStickyBroadcast()) {
                                    Log.d("StreamInCallManager:BluetoothManager", "Ignore STATE_AUDIO_DISCONNECTED initial sticky broadcast.");
                                    return;
                                }
                                AudioEnvironment.update(audioEnvironment);
                                break;
                            case 11:
                                Log.d("StreamInCallManager:BluetoothManager", "+++ Bluetooth audio SCO is now connecting...");
                                break;
                            case 12:
                                Log.d("StreamInCallManager:BluetoothManager", "cancelTimer");
                                // The SCO timeout is cancelled on every audio-connected event,
                                // even an unexpected one.
                                bluetoothHeadsetManager.handler.removeCallbacks(bluetoothHeadsetManager.scoTimeoutTask);
                                // This only counts as connected when a connection was pending;
                                // otherwise scoState stays as it was.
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
                // Without connectivity the receiver stays registered and waits for the next
                // change.
                if (task != null && task.hasConnectivity()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    ((BackgroundSyncTask)this.manager).messaging.getClass();
                    FirebaseMessaging.schedule((BackgroundSyncTask)this.manager, 0L);
                    // After one sync the receiver unregisters and drops manager, so any broadcast
                    // still queued finds no task and does nothing.
                    final Context registeredContext = (Context)this.owner;
                    if (registeredContext != null) {
                        registeredContext.unregisterReceiver((BroadcastReceiver)this);
                    }
                    this.manager = null;
                }
                break;
            case 2:
                final Uri data = intent.getData();
                String s;
                // An intent without data gives null, which never matches the package below.
                if (data != null) {
                    s = data.getSchemeSpecificPart();
                }
                else {
                    s = null;
                }
                // Comparing from the literal keeps a null package name from throwing. Any other
                // package is ignored.
                if ("com.google.android.gms".equals(s)) {
                    final WakeLockHolder wakeLockHolder = (WakeLockHolder)this.owner;
                    ((ResolutionTracker)((DialogCallback)wakeLockHolder.callback).target).pendingResolution.set(null);
                    ((ResolutionTracker)((DialogCallback)wakeLockHolder.callback).target).onResolved();
                    final AlertDialog alertDialog = (AlertDialog)wakeLockHolder.dialog;
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    // Under this lock, manager is cleared right after unregistering, so a repeated
                    // broadcast does not unregister twice, which Android rejects with
                    // IllegalArgumentException.
                    synchronized (this) {
                        if (this.manager != null) {
                            ((Context)this.manager).unregisterReceiver((BroadcastReceiver)this);
                        }
                        this.manager = null;
                    }
                }
                break;
        }
    }
}
