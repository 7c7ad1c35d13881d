/*
 * Tests the audio module's jobs under Robolectric: lock-screen metadata actions on players and
 * playlists, stream-buffer events, a timed recorder stop, control dispatch, audio-service lookup
 * and artwork download. Suspend blocks run under runBlocking. The download is instead launched on
 * Dispatchers.IO through launchOnIo against a loopback HttpServer. Cancelled scopes are used to
 * check that late results are dropped.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.media.AudioManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.sun.net.httpserver.HttpServer;
import expo.modules.audio.*;
import expo.modules.kotlin.jni.NativeArrayBuffer;
import java.io.*;
import java.lang.ref.WeakReference;
import java.net.*;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ExpoAudioTest {
  /**
   * Counts updateLockScreen calls and then delegates to the parent, so a test can tell whether an
   * action went through that method.
   */
  static class Player extends AudioPlayer {
    int lockScreenUpdates;
    @Override public void updateLockScreen(boolean active, Metadata m, AudioLockScreenOptions o) {
      lockScreenUpdates++;
      super.updateLockScreen(active, m, o);
    }
  }

  @Test public void lockScreenMetadata() {
    Player p = new Player();
    Metadata meta = new Metadata("t", "a", "al", null), meta2 = new Metadata("t2", "b", "bl", null);
    AudioLockScreenOptions opts = new AudioLockScreenOptions(true, false);
    assertSame(Unit.INSTANCE, new MetadataUpdateAction(p, true, meta, opts, 0).invoke());
    assertEquals(1, p.lockScreenUpdates);
    assertTrue(p.lockScreenActive);
    assertSame(meta, p.metadata);
    // Applying metadata alone replaces the stored metadata without reporting lock-screen state.
    assertSame(Unit.INSTANCE, new MetadataApplyAction(p, meta2, 0).invoke());
    assertSame(meta2, p.metadata);
    AudioPlaylist list = new AudioPlaylist();
    // The same action classes are run against a playlist, with a different trailing argument.
    new MetadataUpdateAction(list, true, meta, opts, 1).invoke();
    assertTrue(list.lockScreenActive);
    new MetadataApplyAction(list, meta2, 1).invoke();
    assertSame(meta2, list.metadata);
  }

  @Test public void streamBuffers() throws Exception {
    List<Object[]> events = new ArrayList<>();
    AudioStream stream = new AudioStream((name, map) -> events.add(new Object[]{name, map}));
    NativeArrayBuffer buf = new NativeArrayBuffer(ByteBuffer.allocateDirect(4));
    assertSame(Unit.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AudioBufferEmitSuspend(stream, buf, 44100, 1, 1.5, null)));
    assertEquals("audioStreamBuffer", events.get(0)[0]);
    // The payload map carries the buffer, sample rate, channel count and timestamp exactly as they
    // were passed.
    assertEquals(Map.of("data", buf, "sampleRate", 44100, "channels", 1, "timestamp", 1.5), events.get(0)[1]);
    IllegalStateException failed = new IllegalStateException("x");
    // Resuming with a failure result rethrows that same exception and emits nothing, so events
    // stays at one entry.
    assertSame(failed, assertThrows(IllegalStateException.class,
        () -> new AudioBufferEmitSuspend(stream, buf, 44100, 1, 1.5, null).invokeSuspend(ResultChecks.failure(failed))));
    assertEquals(1, events.size());
  }

  /** Records for 3000 ms, then runs the timed stop for target; returns the ms it waited. */
  static long timedStop(AudioRecorder rec, long target) throws Exception {
    rec.record();
    // Advancing the shadow clock moves the recorder's time to 3000 ms without any real waiting.
    ShadowSystemClock.advanceBy(Duration.ofMillis(3000));
    assertEquals(3000, rec.getCurrentTime());
    long t0 = System.nanoTime();
    // The stop runs inside runBlocking, so any delay it takes costs real wall time, which nanoTime
    // measures.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new RecorderStopCoroutine(target, rec).invoke(c));
    assertFalse(rec.isRecording);
    return (System.nanoTime() - t0) / 1_000_000;
  }

  @Test public void timedRecorderStop() throws Exception {
    AudioRecorder rec = new AudioRecorder(new File(RuntimeEnvironment.getApplication().getCacheDir(), "r.m4a"));
    // A target of 3300 is 300 ms past the current 3000, so the stop waits at least that long. A
    // target of 1000 has already passed, so the stop returns within the 250 ms bound.
    assertTrue(timedStop(rec, 3300) >= 300);
    assertTrue(timedStop(rec, 1000) < 250);
  }

  @Test public void controlsAndAudioManager() {
    Player p = new Player();
    p.updateLockScreen(true, null, null);
    // Dispatch variant 3 on a player whose lock screen was just activated turns it off again.
    assertSame(Unit.INSTANCE, new DispatchLambda(3, p).invoke());
    assertFalse(p.lockScreenActive);
    HostedModule module = new HostedModule();
    // A context reachable through the weak reference lets the lookup return an AudioManager.
    module.runtimeContext = new JsRuntimeContext(new WeakReference<>(new ReactApplicationContext(RuntimeEnvironment.getApplication())), null);
    assertTrue(new DispatchLambda(4, new AudioServiceLookup(module)).invoke() instanceof AudioManager);
    module.runtimeContext = new JsRuntimeContext(new WeakReference<>(null), null);
    // With an empty weak reference the lookup throws UnavailableException with kind 2.
    assertEquals(2, assertThrows(UnavailableException.class, () -> new DispatchLambda(4, new AudioServiceLookup(module)).invoke()).kind);
  }

  /** Launches the block as a library launch { } on Dispatchers.IO does, and waits for it. */
  static void launchOnIo(CoroutineScope scope, kotlin.jvm.functions.Function2 block) throws Exception {
    Job launched = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    // Joining inside runBlocking blocks the test thread until the IO coroutine finishes, so the
    // callback's value can be read afterwards.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> launched.join(c));
  }

  /**
   * Native graphics mode gives real PNG encoding and decoding. The served bytes need this to turn
   * back into a 3 by 2 Bitmap.
   */
  @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) public void artworkDownload() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
    HttpServer srv = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    // Only /a.png is registered. Any other path, such as /missing.png, gets the server's default
    // not-found reply.
    srv.createContext("/a.png", ex -> { ex.sendResponseHeaders(200, bytes.size()); ex.getResponseBody().write(bytes.toByteArray()); ex.close(); });
    srv.start();
    try {
      String base = "http://" + srv.getAddress().getHostString() + ":" + srv.getAddress().getPort();
      // A sentinel string separates "callback never ran" from the null that a failed download
      // delivers.
      Object[] got = {"unset"};
      ValueCallback cb = b -> got[0] = b;
      Job job = JobKt.Job(null);
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job);
      URL png = new URL(base + "/a.png"), missing = new URL(base + "/missing.png");
      launchOnIo(scope, new SuspendTaskHandler(png, cb, null, 0));
      assertEquals(3, ((Bitmap) got[0]).getWidth());
      assertEquals(2, ((Bitmap) got[0]).getHeight());
      launchOnIo(scope, new SuspendTaskHandler(missing, cb, null, 0));
      assertNull(got[0]);
      got[0] = "unset";
      // After the scope's job is cancelled, direct invokes must not call back at all, whether the
      // download succeeds or fails.
      job.cancel(null);
      new SuspendTaskHandler(png, cb, null, 0).invoke(scope, null);
      new SuspendTaskHandler(missing, cb, null, 0).invoke(scope, null);
      assertEquals("unset", got[0]);
    } finally {
      srv.stop(0);
    }
  }
}
