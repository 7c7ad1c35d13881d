/*
 * Tests concurrency helpers under Robolectric. They cover an executor-backed coroutine dispatcher
 * and its fallback after close, a scheduler that times work on one executor and completes on
 * another, a channel-backed coroutine, continuation wrappers, future transforms, task completions,
 * a change-detecting task, the flow context check, and emoji font loading through a fake font
 * provider. Waits use latches with long timeouts, and short sleeps appear only where a task must
 * be shown not to run.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.net.Uri;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ConcurrencyJobsTest {
  /**
   * Serves as both a suspend handle and a continuation: its context is empty and it ignores any
   * result resumed into it.
   */
  static class H implements SuspendHandle, ContinuationHandle {
    public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
    public void resumeWith(Object o) { }
  }

  @Test public void executorDispatcher() throws Exception {
    var d = new ExecutorDispatcher(new ScheduledThreadPoolExecutor(1));
    Job job = JobKt.Job(null);
    var l = new CountDownLatch(2);
    var ran = new AtomicBoolean();
    long t0 = System.nanoTime();
    // The immediate dispatch counts the latch down once.
    d.dispatch((CoroutineContext) job, l::countDown);
    // The 100 ms task counts down only if at least 90 ms have passed, so firing early leaves the
    // latch short and the await fails.
    d.scheduleTask(100, () -> { if (System.nanoTime() - t0 >= 90_000_000L) l.countDown(); }, TaskContext.of(job));
    // Disposing the returned handle cancels the 150 ms task. The sleep after the latch then shows
    // it never ran.
    d.scheduleTask(150, () -> ran.set(true), TaskContext.of(job)).dispose();
    assertTrue(l.await(10, SECONDS));
    Thread.sleep(150);
    assertFalse(ran.get());
    // Once closed, the executor rejects work. Both calls still complete, but the job is cancelled
    // with "The task was rejected".
    d.close();
    String[] thread = {null};
    var l2 = new CountDownLatch(2);
    d.dispatch((CoroutineContext) job, () -> { thread[0] = Thread.currentThread().getName(); l2.countDown(); });
    d.scheduleTask(10, l2::countDown, TaskContext.of(job));
    assertTrue(l2.await(10, SECONDS));
    // Rejected work falls back to a thread whose name starts with DefaultDispatcher.
    assertTrue(thread[0], thread[0].startsWith("DefaultDispatcher"));
    assertEquals("The task was rejected", job.getCancellationException().getMessage());
  }

  @Test public void delayedScheduling() throws Exception {
    // Completions run on the "dl" thread, and the scheduled pool only handles the timing.
    var s = new DelegatingScheduler(Executors.newSingleThreadExecutor(r -> new Thread(r, "dl")), Executors.newScheduledThreadPool(1));
    var got = Collections.synchronizedList(new ArrayList<>());
    var l = new CountDownLatch(3);
    // The completer records the thread name plus the value on success, and the message on failure.
    // Each outcome counts the latch down once.
    FutureCompleter c = new FutureCompleter() {
      public boolean set(Object v) { got.add(Thread.currentThread().getName() + v); l.countDown(); return true; }
      public boolean setException(Throwable t) { got.add(t.getMessage()); l.countDown(); return true; }
    };
    // A 100 ms task still has more than 50 ms left right after scheduling.
    assertTrue(new DelayedTaskFactory(s, (Runnable) () -> { }, 100, MILLISECONDS, 0).schedule(c).getDelay(MILLISECONDS) > 50);
    new DelayedTaskFactory(s, (Callable) () -> 7, 10, MILLISECONDS, 1).schedule(c);
    new DelayedTaskFactory(s, (Callable) () -> { throw new java.io.IOException("e"); }, 30, MILLISECONDS, 1).schedule(c);
    assertTrue(l.await(10, SECONDS));
    // Results arrive in order of delay: 7 at 10 ms, the IOException at 30 ms, and the runnable's
    // null at 100 ms.
    assertEquals(Arrays.asList("dl7", "e", "dlnull"), got);
  }

  @Test public void channelCoroutine() {
    var cc = new ChannelCoroutine(TaskContext.of(EmptyCoroutineContext.INSTANCE), new ChannelBuffer());
    assertEquals(true, cc.trySend("a"));
    // Completing the coroutine closes its channel: the next send is refused, but the value already
    // buffered can still be read.
    cc.resumeWith(Unit.INSTANCE);
    assertEquals(false, cc.trySend("b"));
    var it = cc.iterator();
    assertEquals(true, it.hasNext(null));
    assertEquals("a", it.next());
    // The buffered value answers hasNext without suspending, which is why a null continuation
    // works here. Once the channel is drained, hasNext returns false.
    assertEquals(false, it.hasNext(null));
    var c2 = new ChannelCoroutine(TaskContext.of(EmptyCoroutineContext.INSTANCE), new ChannelBuffer());
    c2.trySend("x");
    // After cancel, iteration throws JobCancelledException carrying the cancelled coroutine
    // itself.
    c2.cancel(null);
    try { c2.iterator().hasNext(null); fail(); } catch (JobCancelledException e) { assertSame(c2, e.job); }
  }

  @Test public void continuations() {
    H h = new H();
    var c = new CoroutineBlockContinuation(h, null, (r, k) -> r == h ? 42 : 0, h);
    // The first resume runs the block, which sees the handle as its receiver and returns 42.
    assertEquals(42, c.invokeSuspend(Unit.INSTANCE));
    // A second resume returns the value resumed with, "v".
    assertEquals("v", c.invokeSuspend("v"));
    // Any resume after that throws, because the coroutine has completed.
    try { c.invokeSuspend(Unit.INSTANCE); fail(); } catch (IllegalStateException e) { assertEquals("This coroutine had already completed", e.getMessage()); }
    Object[] seen = new Object[2];
    var rc = new ResumeContinuation((arg, k) -> { seen[0] = arg; seen[1] = ((ResumeContinuation) k).result; return "r"; }, h);
    assertEquals("r", rc.invokeSuspend("v"));
    // The lambda sees a null argument, while "v" is already in the continuation's result field,
    // and its return value comes out of invokeSuspend.
    assertArrayEquals(new Object[]{null, "v"}, seen);
  }

  @Test public void futuresAndTasks() throws Exception {
    Throwable c = new RuntimeException("c");
    var f = new TransformFuture[6];
    for (int i = 0; i < 6; i++) f[i] = new TransformFuture();
    f[0].setException(c); f[2].cancel(false); f[4].set(2);
    // Each source future drives the next one through the ×3 transform. A failure keeps the same
    // cause, cancellation cancels the target, and 2 becomes 6.
    for (int i = 0; i < 6; i += 2) new DispatchRunnable(f[i], f[i + 1], (ResultTransform) v -> (Integer) v * 3, 24).run();
    try { f[1].get(); fail(); } catch (ExecutionException e) { assertSame(c, e.getCause()); }
    assertTrue(f[3].isCancelled());
    assertEquals(6, f[5].get());
    var done = new AsyncResult();
    var pending = new AsyncResult();
    done.complete("x", null, false);
    TaskCompletion t1 = new TaskCompletion(), t2 = new TaskCompletion();
    // With an already completed result, t1 finishes during run.
    new DispatchTask(15, (Callable) () -> done, t1).run();
    new DispatchTask(15, (Callable) () -> pending, t2).run();
    assertEquals("x", t1.task.result);
    assertFalse(t2.task.complete);
    // t2 stays incomplete until its pending result completes, and then takes "y".
    pending.complete("y", null, false);
    assertEquals("y", t2.task.result);
    var ref = new AtomicReference();
    var latch = new CountDownLatch(1);
    // A throwing runnable still counts the latch down, and its throwable is stored in ref.
    new DispatchRunnable((Runnable) () -> { throw new RuntimeException("x"); }, ref, latch, 12).run();
    assertEquals("x", ((Throwable) ref.get()).getMessage());
    assertEquals(0, latch.getCount());
  }

  @Test public void changeDetector() {
    var calls = new ArrayList<Boolean>();
    ChangeDetector d = new ChangeDetector() { public void notifyStateChanged(boolean u) { calls.add(u); } };
    d.counter.set(5);
    var t = new ChangeDetectorTask(d);
    // Three runs, with the counter changed only before the third, produce exactly two
    // notifications: true, then false.
    t.run(); t.run();
    d.counter.set(6);
    t.run();
    assertEquals(Arrays.asList(true, false), calls);
  }

  @Test public void flowCheck() {
    Job expected = JobKt.Job(null);
    var sc = new kotlinx.coroutines.flow.internal.SafeCollector((v, k) -> Unit.INSTANCE, (CoroutineContext) expected);
    // Selector 5 returns 1 when the job matches the collector's context. With a different job it
    // throws the flow invariant error.
    assertEquals(1, new ActionDispatcher(5, sc).invoke(0, expected));
    try { new ActionDispatcher(5, sc).invoke(0, JobKt.Job(null)); fail(); }
    catch (IllegalStateException e) { assertTrue(e.getMessage().startsWith("Flow invariant is violated:")); }
  }

  public static class Fonts extends ContentProvider {
    public boolean onCreate() { return true; }
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      // The font provider always answers with one row whose result_code is 1.
      var c = new MatrixCursor(new String[]{"_id", "result_code"});
      c.addRow(new Object[]{1, 1});
      return c;
    }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  /**
   * Runs the loader on a one-thread pool and returns the message of the first failure reported
   * within 2 seconds. If none arrives, poll returns null and getMessage throws.
   */
  static String emojiFailure() throws Exception {
    var tpe = new ThreadPoolExecutor(1, 1, 1, SECONDS, new LinkedBlockingQueue<>());
    var q = new ArrayBlockingQueue<Throwable>(1);
    new DispatchRunnable(new EmojiFontLoader(RuntimeEnvironment.getApplication(), null), new Closeables(new LoaderCallback() {
      public void onLoaded(EmojiMetadata m) { }
      public void onFailed(Throwable t) { q.add(t); }
    }), tpe, 8).run();
    String m = q.poll(2, SECONDS).getMessage();
    // awaitTermination returns true only once the pool has been shut down, so a pool left running
    // makes this assertion fail.
    assertTrue(tpe.awaitTermination(2, SECONDS));
    return m;
  }

  @Test public void emojiFontLoading() throws Exception {
    // With no font provider installed, the loader fails with "not available".
    assertEquals("EmojiCompat font provider not available on this device.", emojiFailure());
    var pi = new PackageInfo();
    pi.packageName = "f";
    // The package gets a signature and the system flag before the provider is registered.
    pi.signatures = new Signature[]{new Signature("01")};
    var p = new ProviderInfo();
    p.applicationInfo = pi.applicationInfo = new ApplicationInfo();
    p.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
    p.applicationInfo.packageName = p.packageName = "f";
    p.authority = "f.fonts";
    p.name = Fonts.class.getName();
    var pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    pm.installPackage(pi);
    pm.addOrUpdateProvider(p);
    // The provider must answer the LOAD_EMOJI_FONT intent for the loader to find it.
    pm.addIntentFilterForProvider(new ComponentName("f", p.name), new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
    Robolectric.setupContentProvider(Fonts.class, "f.fonts");
    // Once the provider is found, its result_code of 1 fails the fetch, and the message shows that
    // code.
    assertEquals("fetchFonts result is not OK. (1)", emojiFailure());
  }
}
