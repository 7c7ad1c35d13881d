/*
 * Tests the video module's jobs under Robolectric: source replacement, periodic time updates,
 * controls layout and popup placement, picture-in-picture parameters, player release, fullscreen
 * callbacks and surface sync. The instance initializer gives the shared ModuleHost an unconfined
 * scope, so coroutines launched on it start at once on the test thread. Several tests set
 * host.scope to null to check the path with no scope. Delayed work runs on the main looper, which
 * tests advance through the main ShadowLooper.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Rational;
import android.view.*;
import android.widget.*;
import android.window.SurfaceSyncGroup;
import androidx.media3.ui.PlayerView;
import expo.modules.video.FullscreenPlayerActivity;
import expo.modules.video.player.VideoPlayer;
import expo.modules.video.records.VideoSource;
import java.time.Duration;
import kotlin.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExpoVideoTest {
  final Application app = RuntimeEnvironment.getApplication();
  final ModuleHost host = new ModuleHost(null);
  final VideoPlayer player = new VideoPlayer(host, new VideoSource("a"));
  final ShadowLooper main = shadowOf(Looper.getMainLooper());
  { host.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getUnconfined())); }

  @Test public void sourceChange() {
    VideoSource src = new VideoSource("b"), src2 = new VideoSource("c");
    ResultHandle handle = new ResultHandle();
    // On the unconfined scope, the launched job has finished before launch returns. The source is
    // loaded and the handle's previous result is cancelled.
    assertTrue(CoroutineBuilders.launch(host.scope, null, null, new SuspendTaskHandler(player, src, handle, null, 7), 3).isCompleted());
    assertSame(src, player.loadedSource);
    assertTrue(handle.result.isCancelled());
    // A null handle is accepted as well.
    new SuspendTaskHandler(player, src2, null, null, 7).invoke(host.scope, null);
    assertSame(src2, player.loadedSource);
  }

  @Test public void timeUpdates() {
    TimeUpdatePoller poller = new TimeUpdatePoller(player);
    // A positive interval starts polling and fires one update at once, then one per interval on
    // the main looper.
    poller.setInterval(500);
    assertTrue(poller.running);
    assertEquals(1, player.timeUpdates);
    main.idleFor(Duration.ofMillis(500));
    assertEquals(2, player.timeUpdates);
    // Changing the interval reschedules without an extra update. The next update comes after the
    // new 250 ms.
    poller.setInterval(250);
    assertEquals(2, player.timeUpdates);
    main.idleFor(Duration.ofMillis(250));
    assertEquals(3, player.timeUpdates);
    // An interval of zero stops polling, so another second of idle time adds no updates.
    poller.setInterval(0);
    assertFalse(poller.running);
    main.idleFor(Duration.ofMillis(1000));
    assertEquals(3, player.timeUpdates);
    // With no scope, the poller still reports running but sends no immediate update.
    host.scope = null;
    poller.setInterval(500);
    assertTrue(poller.running);
    assertEquals(3, player.timeUpdates);
  }

  @Test public void layoutAndFullscreen() {
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout container = new FrameLayout(app);
    View primary = new View(app), secondary = new View(app), left = new View(app);
    act.setContentView(container);
    container.setPadding(16, 0, 16, 0);
    container.layout(0, 0, 400, 300);
    primary.layout(0, 0, 100, 200);
    secondary.layout(0, 0, 100, 50);
    ControlsLayoutManager mgr = new ControlsLayoutManager(container, primary, secondary, left, null);
    new LayoutChangeDispatcher(-1, mgr).onLayoutChange(container, 0, 0, 400, 300, 0, 0, 400, 300);
    assertTrue(mgr.compact);
    // The visibility change is posted, so the looper is idled before the check.
    main.idle();
    assertEquals(View.GONE, left.getVisibility());
    // One extra pixel of height turns compact off, which shows left again once the posted work
    // runs.
    container.layout(0, 0, 400, 301);
    new LayoutChangeDispatcher(-1, mgr).onLayoutChange(container, 0, 0, 400, 301, 0, 0, 400, 300);
    assertFalse(mgr.compact);
    main.idle();
    assertEquals(View.VISIBLE, left.getVisibility());

    int[][] update = {null};
    PopupWindow popup = new PopupWindow(app) {
      @Override public boolean isShowing() { return true; }
      @Override public void update(View a, int x, int y, int w, int h) { update[0] = new int[]{x, y, w, h}; }
    };
    popup.setWidth(100);
    popup.setHeight(40);
    PopupAnchorView anchor = new PopupAnchorView(app, popup, 8);
    anchor.layout(0, 0, 300, 200);
    // Only the position changed and the size stayed 300 by 200, so the popup isn't updated.
    new LayoutChangeDispatcher(2, anchor).onLayoutChange(anchor, 10, 0, 310, 200, 0, 0, 300, 200);
    assertNull(update[0]);
    new LayoutChangeDispatcher(2, anchor).onLayoutChange(anchor, 0, 0, 300, 200, 0, 0, 200, 200);
    // x is 300 − 100 − 8: anchor width, minus popup width, minus the 8 margin. y is −40 − 8: the
    // popup's height plus the margin, above the anchor. In PopupWindow.update, −1 keeps the
    // current size.
    assertArrayEquals(new int[]{300 - 100 - 8, -40 - 8, -1, -1}, update[0]);

    FullscreenPlayerActivity full = Robolectric.buildActivity(FullscreenPlayerActivity.class).get();
    // The activity was never set up, so the listener hits an uninitialized lateinit property.
    assertThrows(UninitializedPropertyAccessException.class, () -> new LayoutChangeDispatcher(1, full).onLayoutChange(container, 0, 0, 1, 1, 0, 0, 1, 1));
  }

  @Test public void pipParams() {
    Rect r = new Rect(1, 2, 3, 4);
    assertEquals("PiPParams(autoEnter=true, canEnter=false, willEnter=false, blocksAppFromEntering=false, aspectRatio=null, rectHint=" + r + ")",
        new PipParams(true, false, false, false, null, r).toString());
    PipParams p = new PipParams(true, false, false, false, new Rational(16, 9), r);
    // The expected values show what each mask keeps. With 0x30 the flags come from the arguments
    // while the ratio and rect come from p. With 0x3f the copy equals p.
    PipParams copy = PipParams.copy(p, false, true, true, true, null, new Rect(), 0x30);
    assertEquals(new PipParams(false, true, true, true, new Rational(16, 9), r), copy);
    assertEquals(p, PipParams.copy(p, false, true, true, true, null, null, 0x3f));
    PipParams other = PipParams.copy(p, false, false, true, false, null, new Rect(), 0x1b);
    // The test expects equal hash codes for these two values, even though they aren't equal.
    assertEquals(p.hashCode(), other.hashCode());
    assertNotEquals(p, other);
  }

  @Test public void playerReleaseAndFullscreen() {
    PlayerReference ref = new PlayerReference(player);
    // Variant 15 clears the weak player reference. It yields one time update when a scope exists,
    // and none without one.
    assertSame(Unit.INSTANCE, new DispatchLambda(15, ref).invoke());
    assertEquals(1, player.timeUpdates);
    assertNull(ref.playerRef.get());
    host.scope = null;
    PlayerReference ref2 = new PlayerReference(player);
    new DispatchLambda(15, ref2).invoke();
    assertEquals(1, player.timeUpdates);
    assertNull(ref2.playerRef.get());
    FullscreenPlayerActivity act = Robolectric.buildActivity(FullscreenPlayerActivity.class).get();
    FullscreenHandler handler = new FullscreenHandler(act);
    // Variant 14 builds a callback that holds both the handler and its activity.
    FullscreenHandlerCallback cb = (FullscreenHandlerCallback) new DispatchLambda(14, handler).invoke();
    assertSame(handler, cb.handler);
    assertSame(act, cb.activity);
  }

  @Test public void surfaceSync() {
    int[] invalidated = {0};
    PlayerView view = new PlayerView(app) { @Override public void invalidate() { invalidated[0]++; super.invalidate(); } };
    MultiRoleAdapter adapter = new MultiRoleAdapter((Object) null);
    // A SurfaceView that isn't attached to a window causes no invalidation and no sync group.
    new DispatchRunnable(adapter, new SurfaceView(app), new RunnableTask(28, view), 20).run();
    assertEquals(0, invalidated[0]);
    assertNull(adapter.adapterTarget);
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    SurfaceView surface = new SurfaceView(act);
    act.setContentView(surface);
    main.idle();
    // Once the surface is attached and laid out, the run creates a SurfaceSyncGroup and
    // invalidates the player view once.
    new DispatchRunnable(adapter, surface, new RunnableTask(28, view), 20).run();
    assertEquals(1, invalidated[0]);
    assertTrue(adapter.adapterTarget instanceof SurfaceSyncGroup);
  }
}
