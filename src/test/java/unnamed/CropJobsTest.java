/*
 * Tests the crop-view coroutine jobs under Robolectric: a pinch-scale listener that resizes the
 * overlay's crop window, and the handlers that deliver crop and image-load results to a
 * CropImageView. Each test runs its results through SuspendTaskHandler, either on the main
 * dispatcher through onMain or by a direct invoke, and then checks the view's fields and the
 * listener log in got. A result that arrives on a cancelled scope, or for a cleared view
 * reference, must recycle its bitmap and never reach a listener.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.ScaleGestureDetector;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import java.util.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropJobsTest {
  final CropImageView v = new CropImageView(RuntimeEnvironment.getApplication());
  final List<Object> got = new ArrayList<>();
  final Uri u = Uri.parse("file:///a.jpg"), u2 = Uri.parse("file:///b.jpg");
  /**
   * Each scope has its own Job. Tests cancel dead before using it, so handlers run against an
   * inactive scope, while active stays live for onMain.
   */
  final CoroutineScope active = CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), dead = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));

  static Bitmap bitmap() { return Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888); }

  @Test public void pinchResize() {
    CropOverlayView ov = v.overlay;
    ov.windowState.maxRight = 500; ov.windowState.maxBottom = 500;
    ScaleGestureDetector det = new ScaleGestureDetector(v.getContext(), null) {
      public float getFocusX() { return 100f; }
      public float getFocusY() { return 100f; }
      public float getCurrentSpanX() { return 40f; }
      public float getCurrentSpanY() { return 60f; }
    };
    shadowOf(ov).clearWasInvalidated();
    assertTrue(new CropScaleListener(ov).onScale(det));
    // The expected rect is the focus point plus or minus half of each span: 100−20=80 and
    // 100+20=120 across, 100−30=70 and 100+30=130 down.
    assertEquals(new RectF(80, 70, 120, 130), ov.windowState.rect); assertTrue(shadowOf(ov).wasInvalidated());
    // A maxBottom of 129 is one below the bottom of 130 that the same gesture produces. The
    // listener must then leave the rect alone and skip invalidation, while still returning true.
    ov.windowState.maxBottom = 129;
    shadowOf(ov).clearWasInvalidated();
    // A marker rect makes it visible whether the rectangle was touched.
    ov.windowState.rect.set(1, 2, 3, 4);
    assertTrue(new CropScaleListener(ov).onScale(det));
    assertEquals(new RectF(1, 2, 3, 4), ov.windowState.rect); assertFalse(shadowOf(ov).wasInvalidated());
  }

  @Test public void cropResult() {
    v.setBitmap(bitmap(), 0, u, 1, 1);
    v.cropCompleteListener = (view, res) -> got.add(res);
    // Setting cropJob and showing progress lets the test see the handler clear both.
    v.cropJob = new Object(); v.updateProgressVisibility();
    Bitmap out = bitmap();
    Exception err = new Exception("crop failed");
    // The first delivery succeeds and the second carries only an error. The listener records them
    // in this order.
    onMain(new SuspendTaskHandler(new CropSource(v), new CropJobResult(out, u2, null, 2, 3, 90), null, 1));
    onMain(new SuspendTaskHandler(new CropSource(v), new CropJobResult(null, null, err, 2, 3, 90), null, 1));
    CropResultData r = (CropResultData) got.get(0);
    assertNull(v.cropJob); assertFalse(v.progressShown);
    assertSame(out, r.bitmap); assertEquals(u2, r.uri); assertNull(r.error);
    assertSame(err, ((CropResultData) got.get(1)).error);
    assertEquals(u, r.originalUri); assertEquals(2, r.sampleSize); assertEquals(3, r.exifOrientation); assertEquals(90, r.degreesRotated);
    // The crop rect covers the whole 8 by 6 bitmap passed to setBitmap.
    assertEquals(new Rect(0, 0, 8, 6), r.cropRect);
    JobKt.cancel(dead.getCoroutineContext(), null);
    CropSource gone = new CropSource(v);
    gone.viewRef.clear();
    // There are two drop cases: a live view on the cancelled scope, and a cleared view on the
    // active scope.
    for (Object[] c : new Object[][] {{new CropSource(v), dead}, {gone, active}}) {
      Bitmap b = bitmap();
      new SuspendTaskHandler(c[0], new CropJobResult(b, null, null, 2, 3, 90), null, 1).invoke(c[1], null);
      assertTrue(b.isRecycled());
    }
    // Neither dropped result reached the listener, so only the two earlier deliveries remain.
    assertEquals(2, got.size());
  }

  /** Launches the block on the main dispatcher, as the cropper's launch { } does, and runs it. */
  void onMain(kotlin.jvm.functions.Function2 block) {
    BuildersKt.launch(active, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
    // Idling the main looper drains the dispatched coroutine, so its effects are visible when
    // onMain returns.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Invokes the load handler directly on the calling thread with the given scope, without going
   * through a dispatcher.
   */
  void load(LoadResult r, CoroutineScope s) { new SuspendTaskHandler(new LoadSource(v), r, null, 2).invoke(s, null); }

  @Test public void imageLoaded() {
    v.loadCompleteListener = (view, uri, err) -> got.add(Arrays.asList(view, uri, err));
    Bitmap bm = bitmap();
    v.loadJob = new Object();
    onMain(new SuspendTaskHandler(new LoadSource(v), new LoadResult(u, bm, 1, 2, 3, 1.5f, null), null, 2));
    assertNull(v.loadJob); assertEquals(2, v.sampleSize); assertEquals(3, v.orientation); assertEquals(1.5f, v.scale, 0f);
    assertSame(bm, v.bitmap); assertEquals(u, v.imageUri); assertEquals(Arrays.asList(v, u, null), got.get(0));
    Exception err = new Exception("x");
    load(new LoadResult(u2, null, 1, 4, 5, 2f, err), active);
    // A failed load keeps the earlier bitmap and sample size, but still reports the uri and the
    // error to the listener.
    assertEquals(2, v.sampleSize); assertSame(bm, v.bitmap); assertEquals(Arrays.asList(v, u2, err), got.get(1));
    JobKt.cancel(dead.getCoroutineContext(), null);
    Bitmap late = bitmap();
    load(new LoadResult(u2, late, 1, 4, 5, 2f, null), dead);
    assertTrue(late.isRecycled()); assertEquals(2, got.size());
  }
}
