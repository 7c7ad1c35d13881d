/*
 * Tests Expo core plumbing under Robolectric: async function registration and argument conversion,
 * function binding, type resolution, module lookup and event-emitter creation, a persisted Bundle
 * store, permission-result routing, and view creation for view managers. host links a HostedModule
 * to a fresh ModuleHost and JsRuntimeContext. Tests register modules in that host's moduleTable
 * before dispatching. Body and Body0 let Java lambdas serve as JsFunction bodies, and ARG supplies
 * a converter that doubles every argument.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.*;
import android.os.*;
import android.util.Base64;
import android.view.View;
import android.widget.*;
import expo.modules.kotlin.jni.*;
import expo.modules.kotlin.views.*;
import java.lang.ref.WeakReference;
import java.util.*;
import kotlin.*;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpoCoreJobsTest {
  /**
   * Body gets the converted argument array. Body0 also gets the promise, so it can settle the call
   * itself.
   */
  interface Body extends JsFunction, kotlin.jvm.functions.Function1<Object, Object> { }
  interface Body0 extends JsFunction, kotlin.jvm.functions.Function2<Object, Object, Object> { }
  static final ExpectedType STR = new ExpectedType("string");
  /**
   * The converter joins a value with itself, so "hi" becomes "hihi". Registration reports STR as
   * the expected type of each argument.
   */
  static final ArgumentInfo ARG = new ArgumentInfo(LazyKt.lazyOf(new TypeConverter() {
    public ExpectedType getExpectedType() { return STR; }
    public Object convert(Object v, AppContext c) { return v + "" + v; }
  }));

  /**
   * Holds the last resolved value, or the error code on reject, so each call's outcome can be read
   * back.
   */
  static class P implements Promise {
    Object v;
    public void resolve(Object o) { v = o; }
    public void reject(String c, String m, Throwable t) { v = c; }
  }

  static ModuleHost host(HostedModule m) {
    // The weak reference is empty, so the runtime has no React context.
    var rt = new JsRuntimeContext(new WeakReference<>(null), new JNIDeallocator());
    m.host = new ModuleHost(rt);
    m.runtimeContext = rt;
    return m.host;
  }

  @Test public void asyncFunctions() {
    var m = new HostedModule();
    var h = host(m);
    m.functions.add(new AsyncFunction("f", new ArgumentInfo[]{ARG, ARG}, (Body) a -> ((Object[]) a)[0] + "!" + ((Object[]) a)[1], 1));
    m.functions.add(new AsyncFunction("g", new ArgumentInfo[]{ARG}, (Body0) (a, p) -> { ((Promise) p).resolve("own"); return null; }, 0));
    var rm = new RegisteredModule("M", m);
    h.moduleTable.holders.put("M", rm);
    // Dispatch variant 22 builds the module's JavaScript object and marks the holder as requested.
    var js = (JavaScriptModuleObject) new DispatchLambda(22, rm).invoke();
    assertTrue(rm.jsObjectRequested);
    var f = (AsyncCallHandler) js.functions.get("f");
    var p = new P();
    f.invoke(new Object[]{"hi", "x"}, p);
    // Both arguments pass through the doubling converter before the body runs: "hi" and "x" become
    // "hihi" and "xx".
    assertEquals("hihi!xx", p.v);
    f.invoke(new Object[]{"hi"}, p);
    // Passing one argument where two are declared is rejected with this error code.
    assertEquals("ERR_INVALID_ARGS_NUMBER", p.v);
    ((AsyncCallHandler) js.functions.get("g")).invoke(new Object[]{"a"}, p);
    assertEquals("own", p.v);
    var o = new expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject(new JNIDeallocator());
    m.functions.get(0).register(new AppContext(null), o, "js");
    // Registration records one expected type per declared argument, under the function's name.
    assertArrayEquals(new ExpectedType[]{STR, STR}, o.argumentTypes.get("f"));
  }

  @Test public void bindingAndConverters() {
    var got = new ArrayList<>();
    var owner = new FunctionOwner(() -> (a, b, c) -> got.addAll(Arrays.asList(a, b, c)));
    assertEquals(Unit.INSTANCE, new FunctionBinding(owner).invoke("x", "y", "z"));
    assertEquals(Arrays.asList("x", "y", "z"), got);
    assertEquals("ConvertedValue(convertedValue=a)", new ConvertedValue("a").toString());
    var k = new ResolveKey(String.class);
    // With no resolver, the key resolves to its own class. With a resolver, the resolver's result
    // is used.
    assertEquals(String.class, ((ResolveResult) new DispatchLambda(0, new ResolveRequest(null, k)).invoke()).value);
    assertEquals(1, ((ResolveResult) new DispatchLambda(0, new ResolveRequest(key -> new ResolveResult(key, 1), k)).invoke()).value);
  }

  @Test public void modulePlumbing() {
    var a = new HostedModule();
    var h = host(a);
    h.moduleTable.holders.put("A", new RegisteredModule("A", new HostedModule()));
    h.moduleTable.holders.put("B", new RegisteredModule("B", new HostedModule()));
    h.legacyModules.registry.put(EventDispatcher.class, new EventDispatcher() { });
    // Module a isn't registered under any name yet, so the lookup fails and its message lists the
    // registered names.
    try { new DispatchLambda(21, a).invoke(); fail(); }
    catch (IllegalArgumentException e) { assertTrue(e.getMessage().endsWith(" isn't present in the module registry. Available modules: [A, B].")); }
    h.moduleTable.holders.put("C", new RegisteredModule("C", a));
    assertTrue(new DispatchLambda(21, a).invoke() instanceof ModuleEventEmitter);
    assertEquals(4, new DispatchLambda(16, new JavaScriptTypedArray(4)).invoke());
  }

  @Test public void persistedBundle() {
    var prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pb", 0);
    var b = new Bundle();
    b.putString("k", "v");
    var parcel = Parcel.obtain();
    parcel.writeBundle(b);
    // The store expects the Base64 of the parcel's marshalled bytes, with an expiry timestamp
    // beside it.
    var enc = Base64.encodeToString(parcel.marshall(), 0);
    prefs.edit().putLong("expire", System.currentTimeMillis() + 60000).putString("bundle", enc).commit();
    assertEquals("v", ((Bundle) new DispatchLambda(10, new PersistedBundleStore(prefs)).invoke()).getString("k"));
    // Reading consumes the store: the preferences are emptied even after a successful read.
    assertTrue(prefs.getAll().isEmpty());
    prefs.edit().putLong("expire", System.currentTimeMillis() - 1000).putString("bundle", enc).commit();
    // An expired entry yields an empty Bundle and is also removed.
    assertTrue(((Bundle) new DispatchLambda(10, new PersistedBundleStore(prefs)).invoke()).isEmpty());
    assertTrue(prefs.getAll().isEmpty());
  }

  @Test public void permissions() {
    var gate = new PermissionGate(null);
    var results = new ArrayList<Map>();
    gate.pending.add(new Pair(new String[]{"B"}, (PermissionCallback) results::add));
    gate.pending.add(new Pair(new String[]{"C", "D"}, (PermissionCallback) results::add));
    String[] cam = {"android.permission.CAMERA"};
    // With no pendingCallback set, a result for request code 13 fails a null check.
    try { new TaskDispatcher(6, gate).onRequestPermissionsResult(13, cam, new int[]{0}); fail(); }
    catch (IllegalArgumentException e) { assertEquals("Required value was null.", e.getMessage()); }
    gate.pendingCallback = results::add;
    // A request code other than 13 is ignored and reports false.
    assertFalse(new TaskDispatcher(6, gate).onRequestPermissionsResult(12, cam, new int[]{0}));
    assertTrue(new TaskDispatcher(6, gate).onRequestPermissionsResult(13, cam, new int[]{0}));
    // The answered permission goes to pendingCallback first. Each queued request then gets its
    // permissions at -1, in queue order, which leaves pending empty.
    assertEquals("[{android.permission.CAMERA=0}, {B=-1}, {C=-1, D=-1}]", results.toString());
    assertTrue(gate.pending.isEmpty());
  }

  public static class Good extends View { public Good(Context c, ModuleHost h) { super(c); } }
  /**
   * Throws from its constructor, so view creation is expected to fall back to a plain View.
   */
  public static class Bad extends View { public Bad(Context c, ModuleHost h) { super(c); throw new RuntimeException(); } }

  static Object view(Class<?> c) {
    return new ActionDispatcher(99, new ViewDefinitionBuilder(JvmClassMappingKt.getKotlinClass(c))).invoke(RuntimeEnvironment.getApplication(), new ModuleHost(null));
  }

  static Object manager(Class<?> c) {
    return new ViewManagerFactory(1).apply(new ViewDefinitionHolder(new ViewDefinitionHolder.Definition("v", c)));
  }

  @Test public void viewManagers() {
    // FrameLayout, a ViewGroup, gets the group wrapper, and a plain View gets the simple wrapper.
    assertTrue(manager(FrameLayout.class) instanceof GroupViewManagerWrapper);
    assertTrue(manager(View.class) instanceof SimpleViewManagerWrapper);
    assertTrue(view(Good.class) instanceof Good);
    assertEquals(View.class, view(Bad.class).getClass());
    // TextView has no constructor taking (Context, ModuleHost), yet creation still yields a
    // TextView.
    assertTrue(view(TextView.class) instanceof TextView);
  }
}
