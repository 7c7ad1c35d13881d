/*
 * One instance is shared by the audio parts. The SCO state starts as UNINITIALIZED, and
 * updateAction is installed by whoever owns device selection so that others can trigger it through
 * update.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.facebook.react.bridge.ReactContext;

/** State shared by the in-call audio parts: context, audio manager and the Bluetooth SCO state. */
public final class AudioEnvironment {
    public final ReactContext reactContext;
    public final AudioManager audioManager;
    /**
     * volatile, so a state written on one thread is seen by readers on other threads without
     * locking.
     */
    public volatile BluetoothScoState scoState = BluetoothScoState.UNINITIALIZED;
    /** Re-runs the audio device selection, e.g. posts an AudioDeviceUpdateTask. */
    public volatile Runnable updateAction;

    public AudioEnvironment(ReactContext reactContext) {
        this.reactContext = reactContext;
        this.audioManager = (AudioManager) reactContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void update(AudioEnvironment environment) {
        // Read once into a local, so a concurrent replacement cannot fall between the null check
        // and the run. With no action set, update does nothing.
        Runnable action = environment.updateAction;
        if (action != null) {
            action.run();
        }
    }
}
