/*
 * Runnable that does one of two jobs on an AudioDeviceManager, chosen by kind. Kind 0 recomputes
 * the audio route: it rebuilds the set of available device ids and notifies listeners if it
 * changed. It then picks the target type (the first wired or Bluetooth device, else the manager's
 * default), stops SCO when leaving Bluetooth, and requests or adopts SCO when moving to it. Any
 * other kind shuts the manager down. That run sets stopped, so a kind-0 run that comes later
 * returns without touching state.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AudioDeviceUpdateTask implements Runnable {
    /**
     * 0 runs a device-state update; any other value runs shutdown.
     */
    public final int kind;
    public final AudioDeviceManager manager;

    public AudioDeviceUpdateTask(AudioDeviceManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Stays true unless the target type matches the current device, in which case it becomes
        // whether the SCO path just set the selection; it only gates the final status log.
        boolean statusChanged = true;
        AudioDeviceManager manager = this.manager;
        switch (this.kind) {
            case 0:
                {
                    String tag = AudioDeviceManager.TAG;
                    AudioEnvironment env = manager.env;
                    // Once stopped, or while ignoreUpdates is set, the update does nothing at all.
                    if (!manager.stopped && !manager.ignoreUpdates) {
                        List devices = manager.listDevices();
                        ArrayList ids = new ArrayList<>(MapBuilder.capacityOf(devices));
                        Iterator iterator = devices.iterator();
                        while (iterator.hasNext()) {
                            // Ids are kept as decimal strings, the same form used for the byId
                            // lookup of the communication device further down.
                            ids.add(String.valueOf(((AudioDevice) iterator.next()).id));
                        }
                        Set idSet = SetUtils.toSet(ids);
                        int previousCount = manager.availableIds.size();
                        int count = devices.size();
                        boolean scoSelected = false;
                        // Sizes are compared first and contents only when the sizes match.
                        // Example: {1,2} becoming {1,3} has equal counts but different contents,
                        // so it counts as a change.
                        boolean devicesChanged = previousCount != count
                                || !Closeables.equalsContents(manager.availableIds, idSet);
                        // The new id set replaces the old one whether or not it changed, so the
                        // next run compares against this one.
                        manager.availableIds = idSet;
                        AudioDevice selected = manager.selectedDevice;
                        Log.d(tag, "updateAudioDeviceState() Device status: available=" + devices + ", selected=" + selected);
                        if (devicesChanged) {
                            manager.notifyDevicesChanged();
                        }
                        BluetoothScoState scoState = env.scoState;
                        AppStrategy strategy = manager.strategy;
                        // SCO state is reset only in these two headset states; connected,
                        // connecting and disconnecting states are left for the logic below.
                        if (scoState == BluetoothScoState.HEADSET_AVAILABLE || scoState == BluetoothScoState.HEADSET_UNAVAILABLE) {
                            manager.resetScoState();
                        }
                        // newType is a holder that is passed to requestSco, and later checks read
                        // newType.value rather than decidedType.
                        IntHolder newType = new IntHolder();
                        newType.value = manager.defaultDeviceType;
                        // A Bluetooth (2) or wired (3) device takes precedence over the default
                        Iterator candidates = devices.iterator();
                        // The first Bluetooth or wired device in list order wins. Neither type ranks
                        // above the other.
                        AudioDevice preferred = null;
                        while (candidates.hasNext()) {
                            AudioDevice candidate = (AudioDevice) candidates.next();
                            if (candidate.type == AudioDevice.WIRED_HEADSET || candidate.type == AudioDevice.BLUETOOTH) {
                                preferred = candidate;
                                break;
                            }
                        }
                        if (preferred != null) {
                            newType.value = preferred.type;
                        }
                        int decidedType = newType.value;
                        Log.d(tag, "Decided newAudioDevice: ".concat(AudioManagerHelper.nameOf(decidedType)));
                        AudioDevice current = manager.selectedDevice;
                        // Example: current is wired and the target is wired, so the run logs "no
                        // change" and returns before any SCO handling.
                        if (current != null && newType.value == current.type) {
                            Log.d(tag, "--- updateAudioDeviceState: no change");
                            return;
                        }
                        // Leaving a Bluetooth device stops SCO audio if it is connected or still
                        // connecting.
                        if (current != null && current.type == AudioDevice.BLUETOOTH) {
                            BluetoothScoState state = env.scoState;
                            if (state == BluetoothScoState.SCO_CONNECTED || state == BluetoothScoState.SCO_CONNECTING) {
                                strategy.stopScoAudio();
                                manager.resetScoState();
                            }
                        }
                        // Switching to Bluetooth requests SCO unless it is already requested. Once
                        // SCO is connected, the selection is the communication device, found by id
                        // on API 31 and above. Otherwise it is the device for the strategy's
                        // preferred type. While SCO is still connecting, the update returns and
                        // waits for a later run.
                        if (newType.value == AudioDevice.BLUETOOTH) {
                            if (env.scoState == BluetoothScoState.HEADSET_AVAILABLE && !strategy.isScoRequested()) {
                                AudioDeviceManager.requestSco(manager, newType, devices);
                            }
                            BluetoothScoState state = env.scoState;
                            if (state == BluetoothScoState.SCO_CONNECTED) {
                                AudioDeviceInfo communicationDevice;
                                String deviceId;
                                // If the API level is below 31, no communication device is
                                // reported, or its id is not in the registry, the device for the
                                // strategy's preferred type is used instead. The assignments
                                // inside the condition leave current holding the registry device
                                // when every check passes.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                                        || (communicationDevice = manager.audioManager.getCommunicationDevice()) == null
                                        || (deviceId = Integer.valueOf(communicationDevice.getId()).toString()) == null
                                        || (current = manager.getDeviceRegistry().byId.get(deviceId)) == null) {
                                    current = manager.findDevice(strategy.getPreferredType());
                                }
                                // current now points to the newly selected device, so the type
                                // comparison below uses it.
                                manager.setSelectedDevice(current);
                                scoSelected = true;
                            } else if (state == BluetoothScoState.SCO_CONNECTING) {
                                return;
                            }
                        }
                        // A switch to Bluetooth while SCO is disconnecting requests it again.
                        if (newType.value == AudioDevice.BLUETOOTH && (current == null || current.type != AudioDevice.BLUETOOTH)
                                && env.scoState == BluetoothScoState.SCO_DISCONNECTING) {
                            AudioDeviceManager.requestSco(manager, newType, devices);
                        }
                        // Example: SCO is connected and the registry gives a Bluetooth device, so
                        // current has type 2, matching the target of 2. No selectDevice call
                        // happens, and statusChanged is true because scoSelected was set.
                        if (current != null && newType.value == current.type) {
                            statusChanged = scoSelected;
                        } else {
                            int type = newType.value;
                            // Bluetooth is never selected here. It is chosen only through the SCO
                            // path.
                            if (type != AudioDevice.BLUETOOTH) {
                                manager.selectDevice(type);
                            }
                        }
                        if (statusChanged || devicesChanged) {
                            AudioDevice nowSelected = manager.selectedDevice;
                            Log.d(tag, "New device status: available=" + devices + ", selected=" + nowSelected);
                        }
                        Log.d(tag, "--- updateAudioDeviceState done");
                        return;
                    }
                    return;
                }
            // Shutdown: stopped is set first, so an update that is still queued exits at its first
            // check. The manager itself is the device callback being unregistered.
            default:
                manager.stopped = true;
                manager.lock.release();
                manager.audioManager.unregisterAudioDeviceCallback(manager);
                manager.helperLazy.getValue().release();
                return;
        }
    }
}
