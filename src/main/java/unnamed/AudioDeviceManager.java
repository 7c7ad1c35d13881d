/*
 * Maps the platform's output devices onto four AudioDevice types and routes call audio to a chosen
 * type. On Android 12 and later it uses setCommunicationDevice; before that it uses the
 * speakerphone switch. The constructor registers for device add and remove callbacks on a
 * main-thread handler and installs an update action on the shared AudioEnvironment. As a result,
 * platform changes and SCO timeouts both post an AudioDeviceUpdateTask to the same handler.
 * Bluetooth goes through AppStrategy and falls back to a wired device or the default type when SCO
 * cannot start.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Picks the call audio output among speaker, earpiece, Bluetooth and wired devices. Device changes
 * post an AudioDeviceUpdateTask (kind 0); kind 1 stops the manager.
 */
public final class AudioDeviceManager extends AudioDeviceCallback {
    /**
     * Used both as the log tag and as the wake lock's tag.
     */
    public static final String TAG = "StreamInCallManager:AudioDeviceManager";

    public final AudioEnvironment env;
    public final AppStrategy strategy;
    public final AudioManager audioManager;
    public final PowerManager.WakeLock lock;
    /**
     * AudioHelper requests focus in its constructor, so focus is requested only on the first
     * getValue, not here.
     */
    public final Lazy<AudioHelper> helperLazy;
    /**
     * Main-looper handler, so device callbacks and update tasks all run on the main thread in the
     * order they were posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int defaultDeviceType;
    public volatile boolean stopped;
    public volatile boolean ignoreUpdates;
    /**
     * Starts as an empty immutable set, never null.
     */
    public Set<String> availableIds = Collections.emptySet();
    /**
     * Null until selectDevice runs, and set back to null when the requested type has no device.
     */
    public AudioDevice selectedDevice;

    public AudioDeviceManager(Context context, AudioEnvironment env, AppStrategy strategy, int defaultDeviceType) {
        this.env = env;
        this.strategy = strategy;
        this.defaultDeviceType = defaultDeviceType;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A proximity wake lock turns the screen off while the sensor is covered, but only once it
        // is acquired.
        this.lock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        // Not reference counted, so a single release undoes any number of acquires.
        this.lock.setReferenceCounted(false);
        this.helperLazy = LazyKt.lazy(() -> new AudioHelper(audioManager));
        // Registering also makes the platform report the devices already present through
        // onAudioDevicesAdded, which posts the first update task.
        audioManager.registerAudioDeviceCallback(this, handler);
        // Lets code that holds only the environment, such as the SCO timeout in
        // AudioDeviceManagerBase, ask for the same update on this handler.
        env.updateAction = () -> handler.post(new AudioDeviceUpdateTask(this, 0));
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] added) {
        // Additions and removals post the same kind-0 task; the arrays passed in are not read
        // here.
        handler.post(new AudioDeviceUpdateTask(this, 0));
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removed) {
        handler.post(new AudioDeviceUpdateTask(this, 0));
    }

    /** The current outputs, one per type and platform id. */
    public List<AudioDevice> listDevices() {
        List<AudioDevice> devices = new ArrayList<>();
        // Only outputs are listed, and unmapped types are dropped. For example, a built-in speaker
        // and a USB headset give two entries, while an HDMI output gives none.
        for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = typeOf(info.getType());
            if (type >= 0) {
                // getProductName may return null, which String.valueOf turns into the text "null".
                devices.add(new AudioDevice(type, info.getId(), String.valueOf(info.getProductName())));
            }
        }
        return devices;
    }

    private static int typeOf(int platformType) {
        switch (platformType) {
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                return AudioDevice.SPEAKER_PHONE;
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return AudioDevice.EARPIECE;
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                return AudioDevice.BLUETOOTH;
            // Wired headsets, wired headphones and USB headsets all count as WIRED_HEADSET.
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return AudioDevice.WIRED_HEADSET;
            default:
                // -1 marks a platform type with no mapping; listDevices skips it.
                return -1;
        }
    }

    public DeviceRegistry getDeviceRegistry() {
        // A fresh snapshot on every call; if two devices share an id, the later one replaces the
        // earlier.
        return new DeviceRegistry(listDevices());
    }

    public AudioDevice findDevice(int type) {
        for (AudioDevice device : listDevices()) {
            // The first match in platform order wins, so with two wired outputs only the first is
            // ever chosen.
            if (device.type == type) {
                return device;
            }
        }
        // Null when no output of that type is present.
        return null;
    }

    public void setSelectedDevice(AudioDevice device) {
        this.selectedDevice = device;
    }

    /** Routes call audio to the first device of the type. */
    public void selectDevice(int type) {
        AudioDevice device = findDevice(type);
        // From Android 12, the device is matched by id among the communication devices. If none
        // matches, routing stays as it was, but selectedDevice still changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && device != null) {
            for (AudioDeviceInfo info : audioManager.getAvailableCommunicationDevices()) {
                if (info.getId() == device.id) {
                    audioManager.setCommunicationDevice(info);
                    break;
                }
            }
        } else {
            // Runs before Android 12, and also when no device of the type exists. Only the speaker
            // switch is set, on for SPEAKER_PHONE and off otherwise.
            audioManager.setSpeakerphoneOn(type == AudioDevice.SPEAKER_PHONE);
        }
        // The device is recorded even when null, so selectedDevice follows the last request.
        setSelectedDevice(device);
    }

    public void notifyDevicesChanged() {
        // Only logs the current availableIds; routing is not touched.
        Log.d(TAG, "Audio devices changed: " + availableIds);
    }

    /** Recomputes the headset available/unavailable state. */
    public void resetScoState() {
        strategy.bluetooth.updateDevice();
    }

    /** Asks for SCO; if that fails, a wired device or the default type is used instead. */
    public static void requestSco(AudioDeviceManager manager, IntHolder newType, List devices) {
        // A successful start leaves newType unchanged, and AppStrategy remembers the request.
        if (manager.strategy.startScoAudio()) {
            return;
        }
        // Otherwise the first wired device wins over the default. Example: with default EARPIECE
        // and devices [SPEAKER_PHONE, WIRED_HEADSET], newType becomes 3.
        int fallback = manager.defaultDeviceType;
        for (Object device : devices) {
            // The list is raw, so every element must be an AudioDevice or the cast throws.
            if (((AudioDevice) device).type == AudioDevice.WIRED_HEADSET) {
                fallback = AudioDevice.WIRED_HEADSET;
                break;
            }
        }
        newType.value = fallback;
    }

    /** Devices by platform id (as text). */
    public static final class DeviceRegistry {
        /**
         * Keys are the ids as decimal text; for example, id 12 is stored under "12".
         */
        public final Map<String, AudioDevice> byId = new HashMap<>();

        DeviceRegistry(List<AudioDevice> devices) {
            for (AudioDevice device : devices) {
                byId.put(String.valueOf(device.id), device);
            }
        }
    }
}
