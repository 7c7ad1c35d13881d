/*
 * Manages a Bluetooth headset and its SCO audio link for calls. start() gets the adapter, requests
 * the HEADSET profile proxy (delivered later to profileListener) and registers a receiver for
 * headset connection and audio-state broadcasts. updateDevice() then picks the first connected
 * audio/video device and sets the shared scoState to HEADSET_AVAILABLE or HEADSET_UNAVAILABLE.
 * startSco() is refused while that state is HEADSET_UNAVAILABLE or after ten attempts, and it arms
 * a six-second timeout on the main-thread handler, which stopSco() and stop() cancel. stop()
 * undoes start() by stopping SCO, unregistering the receiver and closing the proxy.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Tracks the first connected audio/video Bluetooth headset through the HEADSET profile proxy and
 * drives SCO audio. scoState lives on the shared AudioEnvironment.
 */
public final class BluetoothHeadsetManager extends AudioDeviceManagerBase {
    private static final String TAG = "StreamInCallManager:BluetoothManager";
    /**
     * Set by start(). When it is null, start() fails before registering anything and stop()
     * returns false.
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * start() resets this to null. While it is null, updateDevice() does nothing,
     * getConnectedHeadsets() returns an empty list and stop() skips closing the proxy.
     */
    public BluetoothHeadset headset;
    /**
     * The first audio/video device chosen by updateDevice(), or null when none is connected;
     * getHeadsetName() reads its name.
     */
    public BluetoothDevice headsetDevice;
    public final AudioEnvironment audioEnvironment;
    /**
     * Bound to the main looper, so the SCO timeout always runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HeadsetProfileListener profileListener;
    /**
     * Registered by a successful start() for the two headset broadcasts and unregistered by
     * stop().
     */
    public final MultiPurposeReceiver connectionReceiver;
    /**
     * Counts the startSco() calls that actually requested SCO. start() resets it to 0, and
     * startSco() refuses once it reaches 10.
     */
    public int scoAttempts = 0;
    /**
     * Posted with a 6000 ms delay by each successful startSco(); stopSco() and stop() remove it.
     */
    public final Runnable scoTimeoutTask = this::onScoTimeout;

    public BluetoothHeadsetManager(AudioEnvironment audioEnvironment) {
        super(audioEnvironment);
        this.audioEnvironment = audioEnvironment;
        this.profileListener = new HeadsetProfileListener(audioEnvironment, this);
        this.connectionReceiver = new MultiPurposeReceiver(audioEnvironment, this);
    }

    @Override
    public final boolean hasBluetoothPermission() {
        AudioEnvironment audioEnvironment = this.audioEnvironment;
        return audioEnvironment.reactContext.checkSelfPermission(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean isScoOn() {
        // Reports the AudioManager flag that startSco() turns on and stopSco() turns off.
        return this.audioEnvironment.audioManager.isBluetoothScoOn();
    }

    @Override
    public final boolean start() {
        AudioEnvironment audioEnvironment = this.audioEnvironment;
        ReactContext reactContext = audioEnvironment.reactContext;
        // If the base class refuses, nothing below runs, so the fields keep their values from any
        // earlier session.
        if (!super.start()) {
            return false;
        }
        Object systemService = reactContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // Throws NullPointerException if the system offers no Bluetooth service, instead of
        // carrying on with a null manager.
        Objects.requireNonNull(systemService);
        this.bluetoothAdapter = ((BluetoothManager) systemService).getAdapter();
        // Clears per-session state so a restart cannot reuse a device or an attempt count from an
        // earlier session.
        this.headset = null;
        this.headsetDevice = null;
        this.scoAttempts = 0;
        // -1 maps to "INVALID" when no adapter is available
        int profileState = -1;
        boolean proxyStarted = false;
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        if (bluetoothAdapter != null) {
            try {
                // A false return or an exception ends start() with false before the receiver is
                // registered.
                proxyStarted = bluetoothAdapter.getProfileProxy(reactContext, this.profileListener, BluetoothProfile.HEADSET);
            } catch (Exception e) {
                Log.e(TAG, "gBPP: hit exception while getting bluetooth profile", e);
            }
        }
        // Also reached when no adapter exists, because proxyStarted then stays false.
        if (!proxyStarted) {
            Log.e(TAG, "BluetoothAdapter.getProfileProxy(HEADSET) failed");
            return false;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; system broadcasts
        // such as these headset actions are still delivered.
        ReceiverUtils.registerReceiver(reactContext, this.connectionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        // Stays HEADSET_UNAVAILABLE until updateDevice() finds a connected audio/video headset, so
        // startSco() refuses until then.
        audioEnvironment.scoState = BluetoothScoState.HEADSET_UNAVAILABLE;
        BluetoothAdapter currentAdapter = this.bluetoothAdapter;
        if (currentAdapter != null) {
            profileState = currentAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        }
        // Profile connection states and adapter states are logged by name. -1 (no adapter) and any
        // other value are logged as INVALID.
        String stateName = profileState != BluetoothProfile.STATE_DISCONNECTED ? profileState != BluetoothProfile.STATE_CONNECTING ? profileState != BluetoothProfile.STATE_CONNECTED ? profileState != BluetoothProfile.STATE_DISCONNECTING ? profileState != BluetoothAdapter.STATE_OFF ? profileState != BluetoothAdapter.STATE_TURNING_ON ? profileState != BluetoothAdapter.STATE_ON ? profileState != BluetoothAdapter.STATE_TURNING_OFF ? "INVALID" : "TURNING_OFF" : "ON" : "TURNING_ON" : "OFF" : "DISCONNECTING" : "CONNECTED" : "CONNECTING" : "DISCONNECTED";
        Log.d(TAG, "HEADSET profile state: " + stateName);
        Log.d(TAG, "Bluetooth proxy for headset profile has started");
        Log.d(TAG, "start done: BT state=" + audioEnvironment.scoState);
        return true;
    }

    @Override
    public final boolean startSco() {
        AudioEnvironment audioEnvironment = this.audioEnvironment;
        AudioManager audioManager = audioEnvironment.audioManager;
        BluetoothScoState state = audioEnvironment.scoState;
        int attempts = this.scoAttempts;
        boolean isScoOn = isScoOn();
        Log.d(TAG, "startSco: BT state=" + state + ", attempts: " + attempts + ", SCO is on: " + isScoOn);
        // Checked before the headset state, so after ten attempts this fails even when a headset
        // is available. Only start() resets the count.
        if (this.scoAttempts >= 10) {
            Log.e(TAG, "BT SCO connection fails - no more attempts");
            return false;
        } else if (audioEnvironment.scoState == BluetoothScoState.HEADSET_UNAVAILABLE) {
            Log.e(TAG, "BT SCO connection fails - no headset available");
            return false;
        } else {
            Log.d(TAG, "Starting Bluetooth SCO and waits for ACTION_AUDIO_STATE_CHANGED...");
            audioEnvironment.scoState = BluetoothScoState.SCO_CONNECTING;
            Log.d(TAG, "startTimer");
            // The timer is armed before SCO is requested. Repeated calls post the same Runnable
            // again, and a single removeCallbacks later clears every pending copy.
            this.handler.postDelayed(this.scoTimeoutTask, 6000);
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
            // For example, the tenth successful call leaves scoAttempts at 10, so the eleventh
            // call returns false.
            this.scoAttempts++;
            boolean isScoOn2 = isScoOn();
            Log.d(TAG, "startScoAudio done: BT state=" + audioEnvironment.scoState + ", SCO is on: " + isScoOn2);
            return true;
        }
    }

    @Override
    public final boolean stop() {
        AudioEnvironment audioEnvironment = this.environment;
        Log.d(TAG, "stop: BT state=" + audioEnvironment.scoState);
        // With no adapter, start() returned before registering the receiver, so there is nothing
        // to unregister or close.
        if (audioEnvironment.scoState == BluetoothScoState.UNINITIALIZED || this.bluetoothAdapter == null) {
            return false;
        }
        stopSco();
        // unregisterReceiver throws if the receiver is not registered. The exception is swallowed
        // so that the timer below is still cancelled.
        try {
            this.audioEnvironment.reactContext.unregisterReceiver(this.connectionReceiver);
            BluetoothHeadset bluetoothHeadset = this.headset;
            if (bluetoothHeadset != null) {
                BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
                Objects.requireNonNull(bluetoothAdapter);
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothHeadset);
            }
        } catch (Exception ignored) {
        }
        Log.d(TAG, "cancelTimer");
        // Cancelled here as well because stopSco() returns early when the base class refuses,
        // which would leave the timer pending.
        this.handler.removeCallbacks(this.scoTimeoutTask);
        return true;
    }

    @Override
    public final boolean stopSco() {
        AudioEnvironment audioEnvironment = this.audioEnvironment;
        AudioManager audioManager = audioEnvironment.audioManager;
        // When the base class refuses, the timer stays posted and the SCO flags are left
        // untouched.
        if (!super.stopSco()) {
            return false;
        }
        Log.d(TAG, "cancelTimer");
        this.handler.removeCallbacks(this.scoTimeoutTask);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        // Leaves scoState at SCO_DISCONNECTING rather than HEADSET_UNAVAILABLE, so a later
        // startSco() is still allowed.
        audioEnvironment.scoState = BluetoothScoState.SCO_DISCONNECTING;
        boolean isScoOn = isScoOn();
        Log.d(TAG, "stopScoAudio done: BT state=" + audioEnvironment.scoState + ", SCO is on: " + isScoOn);
        return true;
    }

    @Override
    public final void updateDevice() {
        BluetoothHeadset bluetoothHeadset = this.headset;
        AudioEnvironment audioEnvironment = this.audioEnvironment;
        // Does nothing until the proxy is set, or while scoState is UNINITIALIZED.
        if (audioEnvironment.scoState != BluetoothScoState.UNINITIALIZED && bluetoothHeadset != null) {
            // Only audio/video-class devices count; other devices connected on the HEADSET profile
            // are ignored.
            ArrayList connectedHeadsets = getConnectedHeadsets();
            Iterator it = connectedHeadsets.iterator();
            while (it.hasNext()) {
                BluetoothDevice device = (BluetoothDevice) it.next();
                String name = device.getName();
                int connectionState = bluetoothHeadset.getConnectionState(device);
                String stateName = connectionState != BluetoothProfile.STATE_DISCONNECTED ? connectionState != BluetoothProfile.STATE_CONNECTING ? connectionState != BluetoothProfile.STATE_CONNECTED ? connectionState != BluetoothProfile.STATE_DISCONNECTING ? connectionState != BluetoothAdapter.STATE_OFF ? connectionState != BluetoothAdapter.STATE_TURNING_ON ? connectionState != BluetoothAdapter.STATE_ON ? connectionState != BluetoothAdapter.STATE_TURNING_OFF ? "INVALID" : "TURNING_OFF" : "ON" : "TURNING_ON" : "OFF" : "DISCONNECTING" : "CONNECTED" : "CONNECTING" : "DISCONNECTED";
                Log.d(TAG, "Connected bluetooth headset: name=" + name + ", state=" + stateName);
            }
            // An empty list makes the headset unavailable, which blocks startSco().
            if (connectedHeadsets.isEmpty()) {
                this.headsetDevice = null;
                audioEnvironment.scoState = BluetoothScoState.HEADSET_UNAVAILABLE;
                Log.d(TAG, "No connected bluetooth headset");
            } else {
                // With several headsets the proxy's first one wins. For example, with two devices
                // connected, headsetDevice becomes the one at index 0 and the other is only
                // logged.
                BluetoothDevice firstDevice = (BluetoothDevice) connectedHeadsets.get(0);
                this.headsetDevice = firstDevice;
                audioEnvironment.scoState = BluetoothScoState.HEADSET_AVAILABLE;
                String firstName = firstDevice.getName();
                int firstState = bluetoothHeadset.getConnectionState(this.headsetDevice);
                String firstStateName = firstState != BluetoothProfile.STATE_DISCONNECTED ? firstState != BluetoothProfile.STATE_CONNECTING ? firstState != BluetoothProfile.STATE_CONNECTED ? firstState != BluetoothProfile.STATE_DISCONNECTING ? firstState != BluetoothAdapter.STATE_OFF ? firstState != BluetoothAdapter.STATE_TURNING_ON ? firstState != BluetoothAdapter.STATE_ON ? firstState != BluetoothAdapter.STATE_TURNING_OFF ? "INVALID" : "TURNING_OFF" : "ON" : "TURNING_ON" : "OFF" : "DISCONNECTING" : "CONNECTED" : "CONNECTING" : "DISCONNECTED";
                boolean isAudioConnected = bluetoothHeadset.isAudioConnected(this.headsetDevice);
                Log.d(TAG, "Connected bluetooth headset: name=" + firstName + ", state=" + firstStateName + ", SCO audio=" + isAudioConnected);
            }
            Log.d(TAG, "updateDevice done: BT state=" + audioEnvironment.scoState);
        }
    }

    /**
     * The state is forced to HEADSET_UNAVAILABLE after stopSco(). Otherwise the SCO_DISCONNECTING
     * that stopSco() may set would still let startSco() run with no device.
     */
    public final void handleHeadsetDisconnected() {
        this.headsetDevice = null;
        stopSco();
        this.audioEnvironment.scoState = BluetoothScoState.HEADSET_UNAVAILABLE;
    }

    /**
     * Always returns a new list and never null: with no proxy or a null device list, the result is
     * empty.
     */
    public final ArrayList getConnectedHeadsets() {
        BluetoothHeadset bluetoothHeadset = this.headset;
        List<BluetoothDevice> connectedDevices = bluetoothHeadset == null ? null : bluetoothHeadset.getConnectedDevices();
        if (connectedDevices == null) {
            connectedDevices = EmptyCollections.LIST;
        }
        ArrayList audioVideoDevices = new ArrayList();
        Log.d(TAG, "getFinalConnectedDevices: connectedDevices=" + connectedDevices);
        for (BluetoothDevice bluetoothDevice : connectedDevices) {
            if (bluetoothDevice.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                Log.d(TAG, "getFinalConnectedDevices: device=" + bluetoothDevice.getName());
                audioVideoDevices.add(bluetoothDevice);
            }
        }
        return audioVideoDevices;
    }

    @Override
    public final String getHeadsetName() {
        // Null until updateDevice() picks a device, and null again after
        // handleHeadsetDisconnected() or an update that finds no headset.
        BluetoothDevice bluetoothDevice = this.headsetDevice;
        if (bluetoothDevice != null) {
            return bluetoothDevice.getName();
        }
        return null;
    }
}
