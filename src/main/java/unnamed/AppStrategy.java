/*
 * Wraps the headset manager's SCO start and stop and remembers whether the last start succeeded,
 * so callers can ask later without querying the manager.
 */
package unnamed;

/** Bluetooth SCO routing through a headset manager. */
public final class AppStrategy {
    public final AudioDeviceManagerBase bluetooth;
    /**
     * True only after a startSco call that returned true, until stopScoAudio is called.
     */
    private boolean requested;

    public AppStrategy(AudioDeviceManagerBase bluetooth) {
        this.bluetooth = bluetooth;
    }

    public boolean startScoAudio() {
        requested = bluetooth.startSco();
        return requested;
    }

    public void stopScoAudio() {
        // Cleared before stopSco, so the flag reads false even when the stop does not apply.
        requested = false;
        bluetooth.stopSco();
    }

    public boolean isScoRequested() {
        return requested;
    }

    /** The device type used while SCO is connected. */
    public int getPreferredType() {
        return AudioDevice.BLUETOOTH;
    }
}
