/*
 * Tests Bluetooth headset and SCO handling, audio device routing, a busy-tone player and call
 * actions, all on Robolectric shadows. One AudioEnvironment holds the audio manager and the SCO
 * state, which the headset manager and the device manager both read and change; its updateAction
 * counts update callbacks in updates. started() brings a headset manager up in the same order as
 * on a device: permission, a headset proxy with one connected device, start, and then the
 * profile-connected callback. Broadcasts are sent and the main looper idled before each assert,
 * and SCO timeouts are checked by moving the looper clock forward.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.BluetoothScoState.*;

import android.app.Application;
import android.bluetooth.*;
import android.content.Intent;
import android.media.*;
import android.os.Looper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldera.app.TestPromise;
import com.streamvideo.reactnative.StreamVideoReactNativeModule;
import com.streamvideo.reactnative.callmanager.StreamInCallManagerModule;
import java.time.Duration;
import java.util.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InCallAudioTest {
  /**
   * The two headset broadcasts the manager's receivers react to.
   */
  static final String AUDIO = BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED, CONN = BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED;
  final Application app = RuntimeEnvironment.getApplication();
  final AudioEnvironment env = new AudioEnvironment(new ReactApplicationContext(app));
  final AudioManager am = env.audioManager;
  /**
   * Receivers, posted tasks and timeouts run only when this looper is idled or its clock is moved
   * forward.
   */
  final ShadowLooper main = shadowOf(Looper.getMainLooper());
  int updates;

  /** Started; the HEADSET proxy (headset "HS") arrives after start, as on a device. */
  BluetoothHeadsetManager started() {
    shadowOf(app).grantPermissions("android.permission.BLUETOOTH");
    env.updateAction = () -> updates++;
    BluetoothHeadset hs = Shadow.newInstanceOf(BluetoothHeadset.class);
    BluetoothDevice dev = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB");
    shadowOf(dev).setName("HS");
    shadowOf(dev).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class, ReflectionHelpers.ClassParameter.from(int.class, 0x0404)));
    shadowOf(hs).addConnectedDevice(dev);
    // During start, the adapter hands out hs as the HEADSET proxy.
    shadowOf(((BluetoothManager) app.getSystemService("bluetooth")).getAdapter()).setProfileProxy(BluetoothProfile.HEADSET, hs);
    BluetoothHeadsetManager m = new BluetoothHeadsetManager(env);
    assertTrue(m.start());
    assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(AUDIO)));
    // start alone leaves the headset unavailable; only the later onServiceConnected call makes it
    // available.
    assertEquals(HEADSET_UNAVAILABLE, env.scoState);
    m.profileListener.onServiceConnected(BluetoothProfile.HEADSET, hs);
    return m;
  }

  void send(String action, int state) {
    app.sendBroadcast(new Intent(action).putExtra(BluetoothProfile.EXTRA_STATE, state));
    main.idle();
  }

  @Test public void bluetoothHeadset() {
    BluetoothHeadsetManager m = started();
    assertEquals(HEADSET_AVAILABLE, env.scoState);
    assertEquals("HS", m.getHeadsetName());
    // startSco turns SCO on in the audio manager, moves to SCO_CONNECTING and counts one attempt.
    assertTrue(m.startSco());
    assertEquals(SCO_CONNECTING, env.scoState);
    assertEquals(1, m.scoAttempts);
    assertTrue(am.isBluetoothScoOn());
    int before = updates;
    // The timeout is 6000 ms: at 5999 ms the state is still connecting, and one more millisecond
    // falls back to HEADSET_AVAILABLE, turns SCO off and fires exactly one update.
    main.idleFor(Duration.ofMillis(5999));
    assertEquals(SCO_CONNECTING, env.scoState);
    main.idleFor(Duration.ofMillis(1));
    assertEquals(HEADSET_AVAILABLE, env.scoState);
    assertFalse(am.isBluetoothScoOn());
    assertEquals(before + 1, updates);
    // Attempts are capped at 10: the timeout did not reset the count of 1, so attempts 2 to 10
    // succeed and the 11th is refused.
    for (int i = 2; i <= 10; i++) assertTrue(m.startSco());
    assertFalse(m.startSco());
  }

  @Test public void scoReceiver() {
    BluetoothHeadsetManager m = started();
    // An audio-connected broadcast before startSco changes nothing, because the state only moves
    // to SCO_CONNECTED while connecting.
    send(AUDIO, 12);
    assertEquals(HEADSET_AVAILABLE, env.scoState);
    assertTrue(m.startSco());
    int before = updates;
    // While connecting, the same broadcast connects SCO, resets attempts to 0 and cancels the
    // pending timeout, with a single update.
    send(AUDIO, 12);
    assertEquals(SCO_CONNECTED, env.scoState);
    assertEquals(0, m.scoAttempts);
    assertFalse(m.handler.hasCallbacks(m.scoTimeoutTask));
    assertEquals(before + 1, updates);
    // A disconnected connection broadcast drops the headset: the state becomes unavailable, the
    // name goes away, SCO is turned off and a second update fires, after which startSco fails.
    send(CONN, 0);
    assertEquals(HEADSET_UNAVAILABLE, env.scoState);
    assertNull(m.getHeadsetName());
    assertFalse(am.isBluetoothScoOn());
    assertEquals(before + 2, updates);
    assertFalse(m.startSco());
    // stop unregisters the receivers, so the audio broadcast no longer has a listener.
    assertTrue(m.stop());
    assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(AUDIO)));
    // A connection intent delivered while the state is UNINITIALIZED triggers no update.
    env.scoState = UNINITIALIZED;
    before = updates;
    m.connectionReceiver.onReceive(app, new Intent(CONN));
    assertEquals(before, updates);
  }

  @Test public void bluetoothSelectedOnceScoConnects() {
    BluetoothHeadsetManager bt = started();
    // An earpiece (id 1) and a Bluetooth SCO device (id 9) are offered both as outputs and as
    // communication devices.
    List<AudioDeviceInfo> infos = new ArrayList<>(List.of(device(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, 1), device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, 9)));
    shadowOf(am).setOutputDevices(infos);
    shadowOf(am).setAvailableCommunicationDevices(infos);
    AudioDeviceManager mgr = new AudioDeviceManager(app, env, new AppStrategy(bt), 1);
    // The first update sees the headset and starts SCO, and while SCO is still connecting the next
    // update selects no device.
    new AudioDeviceUpdateTask(mgr, 0).run();
    assertEquals(SCO_CONNECTING, env.scoState);
    new AudioDeviceUpdateTask(mgr, 0).run();
    assertNull(mgr.selectedDevice);
    // Once SCO connects, the SCO device is chosen; adding a wired headset then takes priority and
    // turns SCO off.
    send(AUDIO, 12);
    new AudioDeviceUpdateTask(mgr, 0).run();
    assertEquals(9, mgr.selectedDevice.id);
    infos.add(1, device(AudioDeviceInfo.TYPE_WIRED_HEADSET, 7));
    shadowOf(am).setOutputDevices(infos);
    shadowOf(am).setAvailableCommunicationDevices(infos);
    new AudioDeviceUpdateTask(mgr, 0).run();
    assertEquals(7, mgr.selectedDevice.id);
    assertFalse(am.isBluetoothScoOn());
  }

  /**
   * The builder sets only the type, so the id is written by reflection into the port handle's mId
   * field, where getId reads it.
   */
  static AudioDeviceInfo device(int type, int id) {
    AudioDeviceInfo info = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
    ReflectionHelpers.setField(ReflectionHelpers.getField(ReflectionHelpers.getField(info, "mPort"), "mHandle"), "mId", id);
    return info;
  }

  /**
   * Counts logged "Audio devices changed" lines under the manager's tag, which is how the tests
   * measure device changes that were actually processed.
   */
  long changes() { return ShadowLog.getLogsForTag(AudioDeviceManager.TAG).stream().filter(l -> l.msg.startsWith("Audio devices changed")).count(); }

  @Test public void deviceRouting() {
    List<AudioDeviceInfo> infos = new ArrayList<>(List.of(device(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, 1), device(AudioDeviceInfo.TYPE_WIRED_HEADSET, 7)));
    shadowOf(am).setOutputDevices(infos);
    shadowOf(am).setAvailableCommunicationDevices(infos);
    AudioDeviceManager mgr = new AudioDeviceManager(app, env, new AppStrategy(new BluetoothHeadsetManager(env)), 1);
    // Task kind 0 refreshes the devices: ids 1 and 7 become available, one change is logged, and
    // the wired headset (type 3) is selected and set as the communication device.
    new AudioDeviceUpdateTask(mgr, 0).run();
    assertEquals(Set.of("1", "7"), mgr.availableIds);
    assertEquals(1, changes());
    assertEquals(3, mgr.selectedDevice.type);
    assertEquals(7, am.getCommunicationDevice().getId());
    // An unchanged device list logs no new change.
    new AudioDeviceUpdateTask(mgr, 0).run();
    assertEquals(1, changes());
    // Removing the headset leaves only the earpiece, type 1, to be selected.
    infos.remove(1);
    shadowOf(am).setOutputDevices(infos);
    new AudioDeviceUpdateTask(mgr, 0).run();
    assertEquals(Set.of("1"), mgr.availableIds);
    assertEquals(1, mgr.selectedDevice.type);
    // Task kind 1 stops the manager: it sets stopped, releases the held lock and removes the audio
    // device callback.
    mgr.lock.acquire();
    new AudioDeviceUpdateTask(mgr, 1).run();
    assertTrue(mgr.stopped);
    assertFalse(mgr.lock.isHeld());
    assertTrue(((Set<?>) ReflectionHelpers.getField(Shadow.extract(am), "audioDeviceCallbacks")).isEmpty());
    // A refresh after stop logs one more change, bringing the count to 2.
    new AudioDeviceUpdateTask(mgr, 0).run();
    assertEquals(2, changes());
  }

  @Test public void busyTone() throws Exception {
    StreamVideoReactNativeModule mod = new StreamVideoReactNativeModule();
    TestPromise p = new TestPromise();
    Job job = JobKt.Job(null);
    // The handler runs on the IO dispatcher as a child of job, so cancelling job later also
    // cancels the tone coroutine.
    Job tone = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendTaskHandler(mod, p, null, 4));
    // The promise resolves true once the track is playing, while the coroutine keeps running.
    assertTrue(p.await(5));
    assertEquals(true, p.value);
    AudioTrack track = mod.busyToneAudioTrack;
    // The tone track is mono at 22050 Hz.
    assertEquals(22050, track.getSampleRate());
    assertEquals(1, track.getChannelCount());
    assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
    // After a short wait the tone is still active; it ends only when its parent job is cancelled,
    // and join waits for that.
    Thread.sleep(100);
    assertTrue(tone.isActive());
    job.cancel(null);
    BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (s, c) -> tone.join(c));
    assertTrue(tone.isCancelled());
  }

  /** Built, then read as uninitialized (AudioTrack.Builder reads the state first). */
  @Implements(AudioTrack.class)
  public static class UninitializedTrack extends ShadowAudioTrack {
    /**
     * Counts getState calls: the first call returns 1 and every later call returns 0.
     */
    static int reads;
    @Implementation protected int getState() { return reads++ == 0 ? 1 : 0; }
  }

  @Test @Config(shadows = UninitializedTrack.class) public void busyToneRejectsUninitializedTrack() {
    StreamVideoReactNativeModule mod = new StreamVideoReactNativeModule();
    TestPromise p = new TestPromise();
    // Runs the handler body directly; because the track reads as uninitialized, the promise is
    // rejected with AUDIO_TRACK_ERROR and no track is kept.
    new SuspendTaskHandler(mod, p, null, 4).invoke(CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), null);
    assertEquals("AUDIO_TRACK_ERROR", p.code);
    assertEquals("AudioTrack not initialized for busy tone", p.message);
    assertNull(mod.busyToneAudioTrack);
  }

  @Test public void callRunnable() {
    StreamInCallManagerModule m = new StreamInCallManagerModule();
    // Action 2 sets only the third flag, and actions 0, 1, 3 and 9 together set the other four.
    new CallRunnable(m, true, 2).run();
    assertArrayEquals(new boolean[]{false, false, true, false, false}, m.flags);
    for (int action : new int[]{0, 1, 3, 9}) new CallRunnable(m, true, action).run();
    assertArrayEquals(new boolean[]{true, true, true, true, true}, m.flags);
  }
}
