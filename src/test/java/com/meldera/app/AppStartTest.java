/*
 * Robolectric tests with native graphics that drive the real application start. They check that
 * the activity reaches resumed, which native modules are present, and the rendered first screen.
 * They also cover the onCreate start steps, the SoLoader failure path (using shadows), building
 * the React host once, lock-screen flags, back handling per API level, picture-in-picture, window
 * insets, and host internals. Tests share static state: ReactHostHolder.host is cleared wherever a
 * fresh host is needed, and tests that change Build.VERSION.SDK_INT set it back to 35.
 */
package com.meldera.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.*;
import android.os.Build;
import android.view.*;
import android.widget.FrameLayout;
import com.facebook.react.bridge.*;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.views.view.WindowUtilKt;
import com.facebook.soloader.SoLoader;
import com.streamvideo.reactnative.StreamVideoReactNativeModule;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import unnamed.*;

/** App start; also prints the native modules and writes the first screen to target/first-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * Shadow that makes SoLoader.init always throw, so the start path meets a native-library load
     * failure.
     */
    @Implements(SoLoader.class)
    public static class FailingSoLoader {
        @Implementation protected static void init(Context c, Object m) throws IOException { throw new IOException("no libs"); }
    }

    /**
     * Shadow that replaces the package list with one entry whose only view manager is the bare
     * string "vm"; host building rejects it with "Unexpected element: vm".
     */
    @Implements(PackageListProvider.class)
    public static class ViewManagerPackages {
        @Implementation protected static Iterable<PackageEntry> packages() {
            return Collections.singletonList(new PackageEntry() {
                @Override public List createViewManagers(Context c) { return Collections.singletonList("vm"); }
            });
        }
    }

    /**
     * The application that Robolectric created for this test; tests call its onCreate and
     * getReactHost directly.
     */
    final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    /**
     * setup() drives the activity through create, start, postCreate and resume, and makes it
     * visible.
     */
    MainActivity started() { return Robolectric.buildActivity(MainActivity.class).setup().get(); }

    @Test
    public void appStartsAndShowsMainActivity() throws Exception {
        // Clears the cached host so this test builds one from scratch instead of reusing another
        // test's host.
        ReactHostHolder.host = null;
        MainActivity activity = started();
        assertSame(app, activity.getApplication());
        assertEquals(LifecycleState.RESUMED, activity.lifecycleTracker.state);
        List<String> names = new ArrayList<>();
        for (NativeModule module : app.getReactHost().getNativeModules()) names.add(module.getName());
        System.out.println("Native modules: " + names);
        // containsAll only requires these four names; other modules may be present as well.
        assertTrue(names.containsAll(Arrays.asList("AIAgent", "AIDictation", "StreamMultipartUploader", "StreamVideoThumbnail")));
        View root = activity.getWindow().getDecorView();
        // An exact 1080x1920 measure and layout give the decor view tree a real size before
        // drawing; without this step the views keep a size of zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, otherwise FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + new File("target/first-screen.png").getAbsolutePath());
    }

    @Test
    public void onCreateRunsEveryStartStep() {
        // Clears the flag provider and package cache and sets the channel to CANARY, so each
        // assertion below can only pass if onCreate itself changes that state.
        ReactNativeFeatureFlagsCxxInterop.override(null);
        PackageCache.list = null;
        ReleaseConfig.channel = ReleaseChannel.CANARY;
        app.onCreate();
        // onCreate resets the release channel to STABLE even though it started as CANARY.
        assertEquals(ReleaseChannel.STABLE, ReleaseConfig.channel);
        assertTrue(SoLoader.isInitialized() && ReactInitializer.isInitialized() && WindowUtilKt.isEdgeToEdgeFeatureFlagOn());
        // The installed provider must be a StableFeatureFlags with variant 0; the cast throws if a
        // different provider type is installed.
        assertEquals(0, ((StableFeatureFlags) ReactNativeFeatureFlagsCxxInterop.getProvider()).variant);
        // After onCreate the package cache is non-null but has no entries.
        assertFalse(PackageCache.list.iterator().hasNext());
    }

    /**
     * instrumentedPackages makes Robolectric instrument these two classes, so the shadows above
     * replace their static methods.
     */
    @Test
    @Config(shadows = {FailingSoLoader.class, ViewManagerPackages.class},
            instrumentedPackages = {"com.facebook.soloader.SoLoader", "unnamed.PackageListProvider"})
    public void soLoaderFailureSkipsStartAndViewManagerStopsHost() {
        // Robolectric runs Application.onCreate before the test body, and the SoLoader exception
        // is logged there under the MainApplication tag.
        assertEquals("no libs", ShadowLog.getLogsForTag("MainApplication").get(0).throwable.getMessage());
        // Nothing after the failed SoLoader init ran: no feature flag provider, no React
        // initialization and no package cache.
        assertNull(ReactNativeFeatureFlagsCxxInterop.getProvider());
        assertFalse(ReactInitializer.isInitialized());
        assertNull(PackageCache.list);
        try {
            // With the shadowed package list, building the host throws on the "vm" element.
            app.getReactHost();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Unexpected element: vm", e.getMessage());
        }
        // A failed build leaves no host cached.
        assertNull(ReactHostHolder.host);
    }

    @Test
    public void reactHostIsBuiltOnceFromThePackageList() {
        ReactHostHolder.host = null;
        AppReactHost host = app.getReactHost();
        // The second call returns the same instance, and that instance is also the one stored in
        // ReactHostHolder.
        assertSame(host, app.getReactHost());
        assertSame(host, ReactHostHolder.host);
        // A DispatchLambda of kind 20 on the app resolves to the same cached host.
        assertSame(host, new DispatchLambda(20, app).invoke());
        // Reads the private delegate field reflectively to check the host configuration: 16
        // packages, the bundle asset name and the JS entry path.
        HostDelegate d = ReflectionHelpers.getField(host, "delegate");
        assertEquals(16, d.packages.size());
        assertEquals("index.android.bundle", d.bundleAssetName);
        assertEquals(".expo/.virtual-metro-entry", d.jsMainModulePath);
        // The first listener registered on the host is a PackageListener.
        assertTrue(((ReactHostImpl) host).listeners.get(0) instanceof PackageListener);
    }

    @Test
    public void mainActivityShowsOverTheLockScreen() {
        KeyguardManager km = app.getSystemService(KeyguardManager.class);
        // The keyguard is locked before the activity starts.
        shadowOf(km).setKeyguardLocked(true);
        MainActivity a = started();
        // At the current SDK level the activity calls setShowWhenLocked and setTurnScreenOn.
        assertTrue(shadowOf(a).getShowWhenLocked() && shadowOf(a).getTurnScreenOn());
        // Those Activity methods only exist from API 27, so at SDK 26 the activity has to set the
        // equivalent window flags; SDK_INT is restored right after the start.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        int flags = started().getWindow().getAttributes().flags;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        int both = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        // Masking with both flags checks that each one is set and ignores any other window flags.
        assertEquals(both, flags & both);
        // Starting the activity left a callback registered on the shadow keyguard manager.
        assertNotNull(ReflectionHelpers.getStaticField(ShadowKeyguardManager.class, "callback"));
        // The device reads as unsecured until the shadow is told that it is secure.
        assertFalse(KeyguardUtils.isDeviceSecured(km));
        shadowOf(km).setIsDeviceSecure(true);
        assertTrue(KeyguardUtils.isDeviceSecured(KeyguardUtils.getKeyguardManager(a)));
    }

    @Test
    public void backMovesTheTaskOnApi30Only() {
        // Three resumed activities: one task root, one marked as not root, and one for the API 33
        // case.
        MainActivity root = started(), notRoot = started(), api33 = started();
        shadowOf(notRoot).setIsTaskRoot(false);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        // At SDK 30 the task-root activity moves its task to the back instead of finishing, while
        // the non-root activity finishes.
        root.invokeDefaultBackPressed();
        notRoot.invokeDefaultBackPressed();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        // At SDK 33 even a task-root activity finishes on back.
        api33.invokeDefaultBackPressed();
        // SDK_INT is restored before the assertions, so a failed assertion cannot leave it changed
        // for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertTrue(shadowOf(root).isTaskMovedToBack());
        assertFalse(root.isFinishing());
        assertTrue(notRoot.isFinishing());
        assertFalse(shadowOf(api33).isTaskMovedToBack());
        assertTrue(api33.isFinishing());
    }

    @Test
    public void pipEndsACreatedTaskElseReachesTheVideoModule() {
        ReactHostHolder.host = null;
        StreamVideoReactNativeModule video = (StreamVideoReactNativeModule) app.getReactHost().getNativeModule("StreamVideoReactNative");
        app.getReactHost().getNativeModules();
        // Exactly one kind-7 ActionDispatcher targeting the video module is registered, even after
        // a second getNativeModules call.
        assertEquals(1, ListenerRegistry.listeners.stream().filter(l -> l instanceof ActionDispatcher
                && ((ActionDispatcher) l).kind == 7 && ((ActionDispatcher) l).target == video).count());
        // This activity is only created, never started or resumed: entering PiP finishes it, and
        // the module is never told, so inPictureInPicture stays null.
        MainActivity created = Robolectric.buildActivity(MainActivity.class).create().get();
        created.onPictureInPictureModeChanged(true, new Configuration());
        assertTrue(created.isFinishing());
        assertNull(video.inPictureInPicture);
        // A fully started activity forwards PiP entry and exit to the module's Boolean field.
        MainActivity a = started();
        a.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(true, video.inPictureInPicture);
        a.onPictureInPictureModeChanged(false, new Configuration());
        assertEquals(false, video.inPictureInPicture);
        // A RunnableTask of kind 6 on an empty ListenerRegistry throws an IllegalStateException
        // whose message starts with "Unexpected element: ".
        assertTrue(assertThrows(IllegalStateException.class, () -> new RunnableTask(6, new ListenerRegistry()).run())
                .getMessage().startsWith("Unexpected element: "));
    }

    @Test
    public void windowSetupAndInsets() {
        MainActivity a = started();
        // At start the status bars are requested visible.
        int statusBars = WindowInsets.Type.statusBars();
        assertNotEquals(0, a.getWindow().getInsetsController().getRequestedVisibleTypes() & statusBars);
        // Applying the StatusBarHidden style and running the configurer again with kind 1 hides
        // the status bars.
        a.getTheme().applyStyle(R.style.AppTheme_StatusBarHidden, true);
        new ActivityWindowConfigurer(1).apply(a);
        assertEquals(0, a.getWindow().getInsetsController().getRequestedVisibleTypes() & statusBars);
        // No EdgeToEdgePackage log entry has been written so far.
        assertTrue(ShadowLog.getLogsForTag("EdgeToEdgePackage").isEmpty());
        // Configuring a bare MainActivity that was never set up writes exactly one
        // EdgeToEdgePackage log entry.
        new ActivityWindowConfigurer(0).apply(new MainActivity());
        assertEquals(1, ShadowLog.getLogsForTag("EdgeToEdgePackage").size());
        // The 1x1 FrameLayout params give the view margin-capable layout params for the adapter to
        // fill in.
        View v = new View(a);
        v.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
        WindowInsetsWrapper insets = new WindowInsetsWrapper(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(8, 24, 16, 48)).build());
        // ServiceAdapter kind 0 copies the system-bar insets 8, 24, 16, 48 into the left, top,
        // right and bottom margins, and returns the same insets object.
        assertSame(insets, new ServiceAdapter(0).onApplyInsets(v, insets));
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        assertEquals(Arrays.asList(8, 24, 16, 48), Arrays.asList(p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin));
    }

    @Test
    public void hostPlumbing() throws Exception {
        MainActivity a = started();
        HostRootView view = new HostRootView(a);
        LaunchOptions options = new LaunchOptions("main", null);
        // createRootView returns the supplied view, and builds its own view when the supplier
        // gives null.
        assertSame(view, new RootViewActivityDelegate(() -> view, a, options, null).createRootView());
        assertNotNull(new RootViewActivityDelegate(() -> null, a, options, null).createRootView());

        File dir = new File(a.getCacheDir(), "lib-main");
        ServiceResultAdapter soLoader = new ServiceResultAdapter(0);
        // waitForUnpacking returns true and creates a dso_lock file in the unpack directory.
        assertTrue(soLoader.waitForUnpacking(null, new SoSourceEntry[]{new UnpackingSoSource(dir)}));
        assertTrue(new File(dir, "dso_lock").exists());
        // Pointing a source at the lock file itself still returns true, but writes one
        // fb-UnpackingSoSource log entry.
        assertTrue(soLoader.waitForUnpacking(null, new SoSourceEntry[]{new UnpackingSoSource(new File(dir, "dso_lock"))}));
        assertEquals(1, ShadowLog.getLogsForTag("fb-UnpackingSoSource").size());

        ReactHostImpl host = (ReactHostImpl) app.getReactHost();
        ReactApplicationContext context = host.getReactContext();
        // A result completed with an exception; running DispatchTask kind 6 on it makes the host
        // replace its React context.
        AsyncResult failed = new AsyncResult();
        failed.complete(null, new Exception("boom"), false);
        new DispatchTask(6, host, failed).run();
        assertNotSame(context, host.getReactContext());
        try {
            // A result that was never completed has no value, so the kind-6 task fails with
            // Kotlin's null-check message.
            new DispatchTask(6, host, new AsyncResult()).run();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Required value was null.", e.getMessage());
        }

        List<Exception> handled = new ArrayList<>();
        // Exceptions are collected into handled instead of being thrown.
        ContextInitializer init = new ContextInitializer(new ExceptionDispatcher(handled::add));
        init.pendingContext = context;
        // Running an executor config through DispatchTask kind 7 reports an
        // UnsupportedOperationException to the handler and clears pendingContext.
        new DispatchTask(7, init, new ExecutorConfig((JavaScriptExecutorFactory) () -> null)).run();
        assertTrue(handled.get(0) instanceof UnsupportedOperationException);
        assertTrue(handled.get(0).getMessage().endsWith("CatalystInstanceImpl has been removed."));
        assertNull(init.pendingContext);
    }
}
