/*
 * Six states in declared order, from UNINITIALIZED through the SCO connect and disconnect phases.
 */
package unnamed;

/** Bluetooth headset and SCO audio state, shared through AudioEnvironment.scoState. */
public enum BluetoothScoState {
    UNINITIALIZED,
    HEADSET_UNAVAILABLE,
    HEADSET_AVAILABLE,
    SCO_CONNECTING,
    SCO_CONNECTED,
    SCO_DISCONNECTING
}
