/*
 * Maps AudioDevice type constants to their names for logs and toString. Any other value, such as
 * -1, gives NONE.
 */
package unnamed;

public final class AudioManagerHelper {
    /** Readable name of an AudioDevice type. */
    public static String nameOf(int type) {
        switch (type) {
            case AudioDevice.SPEAKER_PHONE:
                return "SPEAKER_PHONE";
            case AudioDevice.EARPIECE:
                return "EARPIECE";
            case AudioDevice.BLUETOOTH:
                return "BLUETOOTH";
            case AudioDevice.WIRED_HEADSET:
                return "WIRED_HEADSET";
            default:
                return "NONE";
        }
    }
}
