/*
 * Receives the Bluetooth HEADSET profile proxy for a BluetoothHeadsetManager and keeps the
 * AudioEnvironment current. On connect it stores the proxy, refreshes the device and updates the
 * environment. On disconnect it stops SCO, clears the headset and its device, marks the headset
 * unavailable and updates the environment.
 */
package unnamed;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

/** Receives the HEADSET profile proxy for a BluetoothHeadsetManager. */
public final class HeadsetProfileListener implements BluetoothProfile.ServiceListener {
    public final AudioEnvironment environment;
    public final BluetoothHeadsetManager manager;

    public HeadsetProfileListener(AudioEnvironment environment, BluetoothHeadsetManager manager) {
        this.environment = environment;
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        // Other profiles are ignored, and so are all events while the SCO state is still
        // uninitialized.
        if (profile != BluetoothProfile.HEADSET || environment.scoState == BluetoothScoState.UNINITIALIZED) {
            return;
        }
        manager.headset = (BluetoothHeadset) proxy;
        manager.updateDevice();
        AudioEnvironment.update(environment);
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile != BluetoothProfile.HEADSET || environment.scoState == BluetoothScoState.UNINITIALIZED) {
            return;
        }
        // stopSco runs before the headset fields are cleared.
        manager.stopSco();
        manager.headset = null;
        manager.headsetDevice = null;
        environment.scoState = BluetoothScoState.HEADSET_UNAVAILABLE;
        AudioEnvironment.update(environment);
    }
}
