/*
 * Robolectric tests for the WebRTC recording, screen-share, peer-connection and audio hooks that
 * sit between native media classes and React Native. The listener added in rtc appends each
 * JavaScript event name to names and its payload to maps, so tests check both lists by position.
 * TracksRecorder.INSTANCE and the AudioMixRegistry instance are process-wide singletons, so tests
 * set their fields directly and put shared flags back afterwards. Work posted to the recorder's
 * handler runs only when idle drains its looper, which is why each stopRecording is followed by
 * idle().
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.*;
import android.util.DisplayMetrics;
import com.facebook.react.bridge.*;
import com.meldera.app.TestPromise;
import com.oney.WebRTCModule.MediaProjectionService;
import com.oney.WebRTCModule.WebRTCModule;
import com.oney.WebRTCModule.GetUserMediaImpl;
import com.streamvideo.reactnative.StreamVideoReactNativeModule;
import java.io.File;
import java.nio.*;
import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.webrtc.*;
import org.webrtc.audio.JavaAudioDeviceModule;

@RunWith(RobolectricTestRunner.class)
public class WebrtcJobsTest {
  final ReactApplicationContext rc = new ReactApplicationContext(RuntimeEnvironment.getApplication());
  final List<String> names = new ArrayList<>();
  final List<ReadableMap> maps = new ArrayList<>();

  WebRTCModule rtc() {
    rc.addJSEventListener((n, d) -> { names.add(n); maps.add((ReadableMap) d); });
    return new WebRTCModule(rc);
  }

  /**
   * A started 16×16 H.264 encoder; flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE.
   */
  static MediaCodec codec() throws Exception {
    MediaCodec c = MediaCodec.createEncoderByType("video/avc");
    c.configure(MediaFormat.createVideoFormat("video/avc", 16, 16), null, null, 1);
    c.start();
    return c;
  }

  /**
   * Runs every task queued on the recorder handler's looper, which Robolectric otherwise leaves
   * pending.
   */
  static void idle() { shadowOf(TracksRecorder.INSTANCE.recorderHandler.getLooper()).idle(); }

  @Test public void stopRecording() throws Exception {
    TracksRecorder r = TracksRecorder.INSTANCE;
    int[] stops = {0};
    List<Object> done = new ArrayList<>();
    StopCallback cb = () -> stops[0]++;
    RecordingCallback rec = (f, e) -> done.addAll(Arrays.asList(f, e));
    r.errorCallback = rec;
    // With no muxer set, stopping still calls the stop callback and leaves errorCallback in place.
    r.stopRecording(cb); idle();
    assertEquals(1, stops[0]); assertSame(rec, r.errorCallback);
    File out = new File(rc.getCacheDir(), "r.mp4"), empty = new File(rc.getCacheDir(), "e.mp4");
    r.muxer = new MediaMuxer(out.getPath(), 0);
    r.outputFile = out; r.pendingStarts = 2;
    MediaCodec c = codec();
    VideoTrack t = new VideoTrack("v");
    r.videoTrack = new VideoTrackWriter(t, c);
    VideoFrame f1 = new VideoFrame(1), f2 = new VideoFrame(2);
    // A frame sent through the track's first sink must be released (refcount 0) without starting
    // the muxer.
    t.sinks.get(0).onFrame(f1); idle();
    assertEquals(0, f1.refCount.get()); assertFalse(r.started);
    r.startMuxerIfReady();
    assertTrue(r.started);
    // With 20, a second writer throws IllegalStateException, but the frame must still be released.
    try { new DispatchTask(20, new VideoTrackWriter(new VideoTrack("w"), codec()), f2).run(); fail(); }
    catch (IllegalStateException e) { assertEquals(0, f2.refCount.get()); }
    // Feeding 8 bytes to the encoder gives it output to write, so the file ends up non-empty.
    int in = c.dequeueInputBuffer(0);
    c.getInputBuffer(in).put(new byte[8]);
    c.queueInputBuffer(in, 0, 8, 0, 0);
    r.stopRecording(cb); idle();
    // Success reports the output file with a null error; the sinks are removed and the muxer is
    // cleared.
    assertEquals(2, stops[0]); assertEquals(Arrays.asList(out, null), done);
    assertTrue(out.length() > 0); assertTrue(t.sinks.isEmpty()); assertNull(r.muxer);
    r.muxer = new MediaMuxer(empty.getPath(), 0);
    r.outputFile = empty; r.errorCallback = rec;
    // With nothing written, both callback values are null and the empty file is deleted.
    r.stopRecording(cb); idle();
    assertEquals(3, stops[0]); assertEquals(Arrays.asList(out, null, null, null), done); assertFalse(empty.exists());
  }

  @Test public void recordingsCleanup() throws Exception {
    TracksRecorder r = TracksRecorder.INSTANCE;
    File dir = new File(rc.getCacheDir(), "StreamRecordings"), sub = new File(dir, "sub");
    sub.mkdirs();
    // The nested file checks that cleanup also empties subfolders.
    new File(dir, "a.mp4").createNewFile(); new File(sub, "b.mp4").createNewFile();
    List<Object> got = new ArrayList<>();
    Function1<Object, Unit> cb = x -> { got.add(x); return Unit.INSTANCE; };
    // With 23, the recordings folder is cleared and null is reported on success.
    new DispatchRunnable(r, cb, rc, 23).run();
    assertEquals(0, dir.list().length); assertEquals(Arrays.asList((Object) null), got);
    new File(dir, "c.mp4").createNewFile();
    // While a recording is finishing, cleanup refuses with recording_in_progress and keeps the new
    // file; the flag is reset because the recorder is shared between tests.
    r.finishing = true;
    new DispatchRunnable(r, cb, rc, 23).run();
    r.finishing = false;
    assertEquals("recording_in_progress", ((RecordingError) got.get(1)).code); assertEquals(1, dir.list().length);
  }

  @Test public void screenShare() {
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    rc.onHostResume(act);
    GetUserMediaImpl m = new GetUserMediaImpl();
    m.reactContext = rc;
    MediaProjectionResultListener l = new MediaProjectionResultListener(m);
    TestPromise[] p = {new TestPromise(), new TestPromise(), new TestPromise()};
    Intent data = new Intent();
    m.displayMediaPromise = p[0]; m.captureSession = new ScreenCaptureSession();
    // A result for another request code is ignored: no permission data, and the promise stays
    // unsettled.
    l.onActivityResult(act, GetUserMediaImpl.MEDIA_PROJECTION_REQUEST_CODE + 1, -1, data);
    assertNull(m.permissionData); assertEquals(0, p[0].settled);
    l.onActivityResult(act, GetUserMediaImpl.MEDIA_PROJECTION_REQUEST_CODE, -1, data);
    // Delivered twice, the result must settle the promise only once, since the first delivery
    // clears displayMediaPromise.
    l.onActivityResult(act, GetUserMediaImpl.MEDIA_PROJECTION_REQUEST_CODE, -1, data);
    assertEquals(MediaProjectionService.class.getName(), shadowOf(act).getNextStartedService().getComponent().getClassName());
    DisplayMetrics dm = new DisplayMetrics();
    act.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
    ReadableMap s = (ReadableMap) p[0].value, t = s.getArray("tracks").getMap(0);
    assertEquals(1, p[0].settled); assertNotNull(s.getString("streamId")); assertNotNull(t.getString("id"));
    assertEquals("video", t.getString("kind"));
    // Track settings carry the display's real pixel size.
    assertEquals(Map.of("width", (double) dm.widthPixels, "height", (double) dm.heightPixels), t.getMap("settings").toHashMap());
    assertNull(m.displayMediaPromise); assertNull(m.captureSession);
    // A disposed session must reject with ERR_MODULE_DISPOSED.
    m.displayMediaPromise = p[1]; m.captureSession = new ScreenCaptureSession(); m.captureSession.disposed = true;
    l.onActivityResult(act, GetUserMediaImpl.MEDIA_PROJECTION_REQUEST_CODE, -1, data);
    m.displayMediaPromise = p[2]; m.captureSession = new ScreenCaptureSession();
    // Result code 0 is Activity.RESULT_CANCELED (-1 is RESULT_OK); it rejects with DOMException
    // NotAllowedError and clears both fields.
    l.onActivityResult(act, GetUserMediaImpl.MEDIA_PROJECTION_REQUEST_CODE, 0, null);
    assertEquals("ERR_MODULE_DISPOSED", p[1].code);
    assertEquals("DOMException", p[2].code); assertEquals("NotAllowedError", p[2].message); assertNull(m.displayMediaPromise); assertNull(m.captureSession);
  }

  @Test public void peerConnectionEvents() {
    com.oney.WebRTCModule.PeerConnectionObserver o = new com.oney.WebRTCModule.PeerConnectionObserver();
    o.id = 3; o.webRTCModule = rtc(); o.peerConnection = new PeerConnection(); o.videoTrackAdapters = new VideoTrackAdapters(); o.audioTrackAdapters = new AudioTrackAdapters();
    // The enum must reach JavaScript in lowercase dashed form, as "have-local-offer".
    new DispatchTask(0, o, PeerConnection.SignalingState.HAVE_LOCAL_OFFER).run();
    new RunnableTask(25, o).run();
    VideoTrack v = new VideoTrack("v1");
    var a = new org.webrtc.AudioTrack("a1");
    RtpReceiver rv = new RtpReceiver("r1", v), ra = new RtpReceiver("r2", a);
    // Transceivers hold ra first, then rv; r9, used below, belongs to neither.
    o.peerConnection.transceivers.addAll(Arrays.asList(new RtpTransceiver(ra), new RtpTransceiver(rv)));
    MediaStream s = new MediaStream("s1");
    s.videoTracks.add(v); s.audioTracks.add(a);
    // Four track dispatches give three events, and the sink counts (two on v, one on a) fit the
    // rv, rv and ra dispatches.
    for (RtpReceiver r : new RtpReceiver[] {rv, rv, ra, new RtpReceiver("r9", v)}) new DispatchRunnable(o, r, new MediaStream[] {s}, 19).run();
    o.peerConnection = null;
    // With no peer connection, a track dispatch must emit nothing.
    new DispatchRunnable(o, rv, new MediaStream[] {s}, 19).run();
    String ev = "peerConnectionOnTrack";
    assertEquals(Arrays.asList("peerConnectionSignalingStateChanged", "peerConnectionOnRenegotiationNeeded", ev, ev, ev), names);
    assertEquals(Map.of("pcId", 3.0, "signalingState", "have-local-offer"), maps.get(0).toHashMap());
    assertEquals(Map.of("pcId", 3.0), maps.get(1).toHashMap());
    ReadableMap e = maps.get(2), st = e.getArray("streams").getMap(0);
    assertEquals("s1", st.getString("streamId")); assertEquals("a1", st.getArray("tracks").getMap(1).getString("id"));
    assertEquals("r1", e.getMap("transceiver").getMap("receiver").getString("id"));
    assertEquals(0, e.getInt("transceiverOrder"));
    assertEquals(1, maps.get(3).getInt("transceiverOrder"));
    // The same stream keeps the same React tag across events.
    assertEquals(st.getString("streamReactTag"), maps.get(3).getArray("streams").getMap(0).getString("streamReactTag"));
    assertEquals(2, v.sinks.size()); assertEquals(1, a.sinks.size());
  }

  static ByteBuffer samples(int... s) {
    // 16-bit little-endian PCM; rewind puts the position back at 0 for the reader.
    ByteBuffer b = ByteBuffer.allocate(s.length * 2).order(ByteOrder.LITTLE_ENDIAN);
    for (int x : s) b.putShort((short) x);
    return b.rewind();
  }

  @Test public void speechActivity() {
    SpeechActivityDetector d = new SpeechActivityDetector(new SpeechEventEmitter(rtc()));
    TaskDispatcher td = new TaskDispatcher(0, d);
    int[] loud = new int[240], quiet = new int[240];
    // A square wave at ±3277, about a tenth of full scale; 240 samples are 480 bytes, 5 ms at 48
    // kHz.
    for (int k = 0; k < 240; k++) loud[k] = k % 2 == 0 ? 3277 : -3277;
    // The capture timestamp is passed through unchanged.
    assertEquals(77L, td.onBuffer(samples(loud), 2, 1, 48000, 480, 77L));
    // Moves speechStartMs 150 ms back so that the loud buffer below emits "started".
    d.speechStartMs -= 150;
    for (int[] x : new int[][] {loud, quiet}) td.onBuffer(samples(x), 2, 1, 48000, 480, 0);
    assertEquals(1, names.size());
    // Backdating the last speech by 900 ms makes the next quiet buffer emit "ended".
    d.lastSpeechMs -= 900;
    td.onBuffer(samples(quiet), 2, 1, 48000, 480, 0);
    assertEquals("audioDeviceModuleSpeechActivity", names.get(1));
    assertEquals("started", maps.get(0).getString("event")); assertEquals("ended", maps.get(1).getString("event"));
  }

  @Test public void audioMix() {
    StreamVideoReactNativeModule sv = new StreamVideoReactNativeModule();
    // Mix samples are added to captured audio in order, carrying over from one buffer to the next.
    sv.mixAudio = samples(10000, 100, 7, -1000);
    AudioMixRegistry.getInstance().source = new TaskDispatcher(0, sv);
    JavaAudioDeviceModule.AudioBufferCallback adm = new TaskDispatcher(0, null);
    ByteBuffer rec = samples(30000, -100, 5), next = samples(-32000, 1, 2), after = samples(3, 4, 5);
    // Three captured samples take the first three mix samples: 30000+10000 clips to 32767,
    // -100+100 = 0 and 5+7 = 12.
    assertEquals(5L, adm.onBuffer(rec, 2, 1, 48000, 6, 5L));
    // Only -1000 is left: -32000-1000 clips to -32768, and 1 and 2 get nothing.
    adm.onBuffer(next, 2, 1, 48000, 6, 0);
    // The mix data is used up, so this buffer stays unchanged.
    adm.onBuffer(after, 2, 1, 48000, 6, 0);
    // The registry is a singleton, so its source is cleared for other tests.
    AudioMixRegistry.getInstance().source = null;
    assertEquals(samples(32767, 0, 12), rec); assertEquals(samples(-32768, 1, 2), next); assertEquals(samples(3, 4, 5), after);
  }

  @Test public void framesAndProcessors() {
    FrameFlagHolder h = new FrameFlagHolder();
    new FrameListener(0, h).onFrameAvailable(null);
    assertTrue(h.frameAvailable.get());
    // An unknown processor name yields null and logs a line that names it.
    assertNull(new ViewManagerFactory(0).apply("blur"));
    assertTrue(ShadowLog.getLogsForTag(GetUserMediaImpl.TAG).get(0).msg.endsWith("name: blur"));
  }
}
