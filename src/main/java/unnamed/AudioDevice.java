/*
 * Immutable description of one output; its type constants are shared with AudioDeviceManager and
 * AudioManagerHelper.
 */
package unnamed;

/** An audio output by type (0 speaker, 1 earpiece, 2 Bluetooth, 3 wired) and platform id. */
public final class AudioDevice {
    public static final int SPEAKER_PHONE = 0;
    public static final int EARPIECE = 1;
    public static final int BLUETOOTH = 2;
    public static final int WIRED_HEADSET = 3;

    public final int type;
    public final int id;
    public final String name;

    public AudioDevice(int type, int id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        // Example: type 2, id 5 and name "Headset" print BLUETOOTH(5, Headset); a type with no
        // constant prints NONE.
        return AudioManagerHelper.nameOf(type) + "(" + id + ", " + name + ")";
    }
}
