/*
 * Robolectric tests that call small React Native UI helpers directly: touch hit-testing, safe-area
 * inset delivery, a two-finger rotation tracker, status-bar appearance, frame-timed timers,
 * surface-stop fan-out, an image result listener and enum ordering. Each test builds its own
 * views, motion events or fakes with the helpers root, ev and local, and reaches much of the
 * behaviour through task classes given a number and a target. Callbacks report into the shared log
 * list, so tests read its entries by position. timers swaps the static FrameScheduler.instance and
 * puts it back at the end.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ViewManager;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RnUiJobsTest {
  /**
   * JUnit makes a fresh instance per test, so this starts empty in each one; entries are checked
   * by index, so the order of the calls that feed it matters.
   */
  final List<Object> log = new ArrayList<>();
  final Context app = RuntimeEnvironment.getApplication();

  /**
   * Builds a 100×100 root with id 1 holding one child at (10,10)-(60,60); layout is set by hand
   * because nothing is attached to a window to run a layout pass.
   */
  FrameLayout root(int childId) {
    FrameLayout root = new FrameLayout(app);
    View child = new View(app);
    root.setId(1); child.setId(childId);
    root.addView(child);
    root.layout(0, 0, 100, 100); child.layout(10, 10, 60, 60);
    return root;
  }

  @Test public void touchHitTest() {
    FrameLayout r = root(2);
    // Receives the touch point translated into the innermost target's coordinates.
    float[] c = new float[2];
    // (20,30) falls inside the child, so targets run from the child out to the root, and the local
    // point is (20-10, 30-10) = (10,20).
    assertEquals(Arrays.asList(new TouchTarget(r.getChildAt(0), 2), new TouchTarget(r, 1)), TouchTargetHelper.findTouchTargets(20, 30, r, c));
    assertArrayEquals(new float[] {10, 20}, c, 0.01f);
    // (80,80) lies outside the child's 10..60 box, so only the root is hit.
    assertEquals(Arrays.asList(new TouchTarget(r, 1)), TouchTargetHelper.findTouchTargets(80, 80, r, c));
    // A child with View.NO_ID is expected to be skipped even though the point lands on it.
    FrameLayout r2 = root(View.NO_ID);
    assertEquals(Arrays.asList(new TouchTarget(r2, 1)), TouchTargetHelper.findTouchTargets(20, 30, r2, c));
  }

  @Test public void safeArea() {
    // Status bar 48 px on top, navigation bar 24 px on the left and 96 px at the bottom; the right
    // edge stays 0.
    WindowInsets wi = new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 48, 0, 0))
      .setInsets(WindowInsets.Type.navigationBars(), Insets.of(24, 0, 0, 96)).build();
    List<Runnable> queued = new ArrayList<>();
    ViewInsetsHolder h = new ViewInsetsHolder(null, queued::add);
    // With no updater set yet, the dispatcher still returns CONSUMED, and queued::add holds the
    // posted work instead of running it.
    assertSame(InsetsSnapshot.CONSUMED, new TaskDispatcher(8, h).onApplyWindowInsets(null, new InsetsSnapshot(wi)));
    h.updater = log::add;
    new TaskDispatcher(8, h).onApplyWindowInsets(null, new InsetsSnapshot(wi));
    // Running the first posted job only now, after the updater is set, lets the test compare two
    // reported maps in the log.
    queued.get(0).run();
    float d = Resources.getSystem().getDisplayMetrics().density;
    assertEquals(log.get(0).toString(), log.get(1).toString());
    WritableNativeMap m = (WritableNativeMap) log.get(0);
    // Values arrive in dp: each pixel inset is divided by the density, so 48 px at density 2 gives
    // 24.
    assertEquals(24 / d, m.getDouble("left"), 0.01); assertEquals(48 / d, m.getDouble("top"), 0.01);
    assertEquals(96 / d, m.getDouble("bottom"), 0.01); assertEquals(0, m.getDouble("right"), 0.01);
    // Instances built from equal parts must be equal and hash alike; changing only the third edge
    // value breaks equality.
    SafeAreaViewLocalData a = local(2), b = local(2);
    assertEquals(a, b); assertEquals(a.hashCode(), b.hashCode()); assertNotEquals(a, local(1));
  }

  static SafeAreaViewLocalData local(int edge) {
    return new SafeAreaViewLocalData(new InsetValues(1, 2, 3, 4), InsetsMode.PADDING, new EdgeSet(0, 1, edge, 0));
  }

  /**
   * Builds a two-pointer ACTION_MOVE: pointer id 0 stays at (0,0), and the second pointer, with id
   * id1, sits at (x1,y1).
   */
  static MotionEvent ev(int id1, float x1, float y1) {
    MotionEvent.PointerProperties[] pp = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
    MotionEvent.PointerCoords[] pc = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
    pp[0].id = 0; pp[1].id = id1; pc[1].x = x1; pc[1].y = y1;
    return MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 2, pp, pc, 0, 0, 1f, 1f, 0, 0, 0, 0);
  }

  @Test public void rotationGesture() {
    RotationTracker t = new RotationTracker(null);
    // Tracks pointer id 1 as the second finger and makes the next update take its angle as the new
    // baseline.
    t.pointerIds[1] = 1; t.needsAngleReset = true;
    // Baseline: the line from (0,0) to (10,0) has angle 0, so there is no rotation yet.
    t.update(ev(1, 10, 0));
    assertEquals(0, t.deltaAngle, 1e-6);
    // Moving the finger to (10,10) turns the line by 45 degrees, π/4, and the focus is the
    // midpoint (5,5).
    t.update(ev(1, 10, 10));
    assertEquals(Math.PI / 4, t.deltaAngle, 1e-3); assertEquals(5f, t.focusX, 0.01); assertEquals(5f, t.focusY, 0.01);
    // The event carries id 7 instead of the tracked id 1; focusX stays 5 rather than becoming the
    // midpoint 0, so this update must leave the focus alone.
    t.update(ev(7, 0, 10));
    assertEquals(5f, t.focusX, 0.01);
  }

  @Test public void statusBar() {
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    WindowInsetsController wic = act.getWindow().getInsetsController();
    int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
    // "dark-content" must set the light-status-bar appearance bit, which gives dark icons; the bit
    // is read before the next call clears it.
    new DispatchTask(12, new StatusBarController(act), "dark-content").run();
    int dark = wic.getSystemBarsAppearance() & light;
    new DispatchTask(12, new StatusBarController(act), "light-content").run();
    assertEquals(light, dark); assertEquals(0, wic.getSystemBarsAppearance() & light);
    // Passing the Activity itself with 13 must set the same bit again.
    new DispatchTask(13, act, "dark-content").run();
    assertEquals(light, wic.getSystemBarsAppearance() & light);
  }

  @Test public void timers() {
    int[] n = {0};
    TimerManager tm = new TimerManager(() -> n[0]++);
    // The scheduler is a static singleton, so it is saved, cleared to reach the uninitialised
    // path, and restored for other tests.
    FrameScheduler saved = FrameScheduler.instance;
    FrameScheduler.instance = null;
    try { new RunnableTask(3, new TimerScheduler(tm)).run(); fail(); }
    catch (IllegalStateException e) { assertEquals("ReactChoreographer needs to be initialized.", e.getMessage()); }
    FrameScheduler.initialize();
    TimerScheduler s = new TimerScheduler(tm);
    for (int i = 0; i < 2; i++) { // the 2nd round runs after RunnableTask#2 cancelled the callback
      new RunnableTask(3, s).run(); new RunnableTask(3, s).run();
      // Advancing the main looper 100 ms runs the posted frame callback; two posts in a row must
      // still fire the timer callback only once.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      assertEquals(1, n[0]);
      // posted is reset so the next round can post again; in round two n stays at 1, so nothing
      // fires after the cancel.
      new RunnableTask(2, tm).run(); s.posted = false;
    }
    FrameScheduler.instance = saved;
  }

  @Test public void surfacesAndImagePipeline() {
    ArrayList<ViewManager> ms = new ArrayList<>();
    for (String nm : new String[] {"m1", "m2"}) ms.add(new ViewManager() {
      public String getName() { return nm; }
      public void onSurfaceStopped(int id) { log.add(nm + ":" + id); }
    });
    // Surface 5 is reported to each manager in list order.
    new SurfaceStoppedAction(5, ms).invoke();
    assertEquals("[m1:5, m2:5]", log.toString());
    ImageController ctl = new ImageController() {
      public void handleResult(String k, ResultSource s, Object r, float p, boolean fin, boolean last, boolean imm) { log.add(Arrays.asList(k, s, r, p, fin, last, imm)); }
      public void handleFailure(String k, ResultSource s, Throwable e, boolean fin) { log.add(e); }
    };
    AbstractResultSource src = new AbstractResultSource() {}, empty = new AbstractResultSource() {};
    src.setResult("R", true);
    // A final result "R" must reach handleResult with progress 1.0, both flags after it true and
    // the last one false; it is log entry 2, after the two surface entries.
    new ImageRequestListener(ctl, "key", true).onSuccess(src);
    assertEquals(Arrays.asList("key", src, "R", 1.0f, true, true, false), log.get(2));
    // With no result set, onSuccess adds nothing to the log.
    new ImageRequestListener(ctl, "key", true).onSuccess(empty);
    empty.setResult(null, true);
    // A null final result goes to handleFailure as a NullPointerException, making four log
    // entries.
    new ImageRequestListener(ctl, "key", true).onSuccess(empty);
    assertEquals(4, log.size()); assertTrue(log.get(3) instanceof NullPointerException);
  }

  @Test public void enums() {
    // Ordinal positions are pinned, so reordering these constants fails here: HIDDEN second,
    // EXACTLY second, HORIZONTAL third.
    assertEquals(1, OverflowMode.valueOf("HIDDEN").ordinal());
    assertEquals(MeasureSpecMode.EXACTLY, MeasureSpecMode.values()[1]);
    assertEquals(2, SwipeDirection.HORIZONTAL.ordinal());
  }
}
