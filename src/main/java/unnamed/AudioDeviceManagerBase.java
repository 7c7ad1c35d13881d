/*
 * Shared logic for headset managers. Subclasses report permission, SCO status and the device. The
 * base checks permission before starting and decides from the environment's SCO state whether a
 * stop applies. On a connect timeout it stops, refreshes the device and asks the environment to
 * rerun device selection.
 */
package unnamed;

import android.util.Log;

/**
 * Base of a headset manager: start/stopSco gates and SCO timeout. The SCO state lives
 * on the shared AudioEnvironment.
 */
public abstract class AudioDeviceManagerBase {
    public final AudioEnvironment environment;

    public AudioDeviceManagerBase(AudioEnvironment environment) {
        this.environment = environment;
    }

    public abstract boolean hasBluetoothPermission();

    public abstract boolean isScoOn();

    public abstract boolean startSco();

    public abstract boolean stop();

    public abstract void updateDevice();

    public abstract String getHeadsetName();

    /** Starting needs the Bluetooth permission. */
    public boolean start() {
        if (!hasBluetoothPermission()) {
            Log.w("AudioDeviceManagerBase", "start: no Bluetooth permission");
            return false;
        }
        return true;
    }

    /** Stopping applies only while SCO is connecting or connected. */
    public boolean stopSco() {
        BluetoothScoState state = environment.scoState;
        // Changes no state here; it only reports whether SCO is connecting or connected.
        return state == BluetoothScoState.SCO_CONNECTING || state == BluetoothScoState.SCO_CONNECTED;
    }

    /** SCO did not connect in time: give up this attempt and recompute the audio devices. */
    public void onScoTimeout() {
        // A timeout that arrives after the state has left SCO_CONNECTING does nothing.
        if (environment.scoState != BluetoothScoState.SCO_CONNECTING) {
            return;
        }
        Log.w("AudioDeviceManagerBase", "Bluetooth SCO connection timed out");
        stopSco();
        updateDevice();
        // Runs the environment's update action last, so the selection it triggers sees the
        // refreshed device.
        AudioEnvironment.update(environment);
    }
}
