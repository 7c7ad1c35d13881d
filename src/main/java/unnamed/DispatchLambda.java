/*
 * Runs one of many unrelated small actions, picked by kind, against a single receiver object, so
 * one class can serve as every no-argument callback. Each branch casts receiver to the type it
 * expects. An instance built with a kind that does not match its receiver's type fails with a
 * ClassCastException when invoked. Anything thrown, checked or not, escapes unchanged through
 * sneakyThrow. Most branches either return a computed value or perform a side effect and return
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.util.Base64;
import android.widget.EditText;

import com.meldera.app.MainApplication;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.defaults.DefaultComponentsRegistry;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.modules.appearance.AppearanceModule;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.hermes.HermesInstance;
import com.horcrux.svg.SvgPackage;
import com.streamvideo.reactnative.StreamVideoReactNativeModule;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.worklets.WorkletsPackage;

import expo.modules.audio.BaseAudioPlayer;
import expo.modules.kotlin.ExpoBridgeModule;
import expo.modules.kotlin.jni.JNIDeallocator;
import expo.modules.kotlin.jni.JavaScriptModuleObject;
import expo.modules.kotlin.jni.JavaScriptTypedArray;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;
import expo.modules.video.FullscreenPlayerActivity;
import expo.modules.video.player.VideoPlayer;

import io.getstream.rn.callingx.CallService;
import io.github.expo.modules.v2.react.ReactRuntime;

import java.io.BufferedOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Both fields are fixed at construction, so the same instance always performs the same action on
 * the same receiver.
 */
public final class DispatchLambda implements NoArgFunction {
    public final int kind;
    public final Object receiver;

    public DispatchLambda(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        try {
            Object obj = this.receiver;
            switch (this.kind) {
                case 0:
                    // The request's own resolver wins; Resolver.DEFAULT is used when there is no
                    // resolver or when it returns null for the key.
                    ResolveRequest request = (ResolveRequest) obj;
                    Resolver resolver = request.resolver;
                    ResolveKey key = request.key;
                    if (resolver != null) {
                        ResolveResult result = resolver.resolve(key);
                        if (result != null) {
                            return result;
                        }
                    }
                    return Resolver.DEFAULT.resolve(key);
                case 1:
                    return AppearanceModule.colorSchemeOf((AppearanceModule) obj);
                case 2:
                    return new IndexIterator((Object[]) obj);
                case 3:
                    ((BaseAudioPlayer) obj).releaseLockScreenControls();
                    return Unit.INSTANCE;
                case 4:
                    // Fails with UnavailableException(2) when there is no React context or the
                    // audio service is not an AudioManager, so callers never get null.
                    ReactContext reactContext = ((AudioServiceLookup) obj).module.runtimeContext.getReactContext();
                    Object systemService = reactContext != null ? reactContext.getSystemService(Context.AUDIO_SERVICE) : null;
                    AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
                    if (audioManager != null) {
                        return audioManager;
                    }
                    throw new UnavailableException(2);
                case 5:
                    CallService callService = (CallService) obj;
                    // Ends only the call whose id is held in latestCallId at the moment this runs.
                    callService.endCall(callService.latestCallId);
                    return Unit.INSTANCE;
                case 6:
                    ((BufferedOutputStream) obj).flush();
                    return Unit.INSTANCE;
                case 7:
                    File cacheDir = ((ContextOwner) obj).getContext().getCacheDir();
                    // The result of mkdirs is not checked, and an existing .clipboard directory is
                    // reused, so the File is returned either way.
                    File file = new File(cacheDir, ".clipboard");
                    file.mkdirs();
                    return file;
                case 8:
                    return ((Iterable) obj).iterator();
                case 9:
                    // Passes the raw length through, including negative values; kind 28 is the
                    // variant that maps negatives to null.
                    return Long.valueOf(((RequestBodyBase) ((ContentHolder) obj).content).contentLength());
                case 10:
                    PersistedBundleStore bundleStore = (PersistedBundleStore) obj;
                    Bundle bundle = new Bundle();
                    SharedPreferences sharedPreferences = (SharedPreferences) bundleStore.preferences;
                    // The stored bundle is only read while the expire time, in epoch milliseconds,
                    // is later than now. With no expire key the default 0 is always in the past,
                    // so an empty Bundle is returned.
                    if (sharedPreferences.getLong("expire", 0) > new Date().getTime()) {
                        String encoded = sharedPreferences.getString("bundle", null);
                        if (encoded != null) {
                            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
                            Parcel parcel = Parcel.obtain();
                            // The stored text is Base64 of raw Parcel bytes. After unmarshall the
                            // position sits at the end of the data, so it is reset to 0 before
                            // readBundle.
                            parcel.unmarshall(bytes, 0, bytes.length);
                            parcel.setDataPosition(0);
                            Bundle restored = parcel.readBundle(PersistedBundleStore.class.getClassLoader());
                            parcel.recycle();
                            if (restored != null) {
                                bundle = restored;
                            }
                        }
                    }
                    // Preferences are cleared whether or not a bundle was restored, so a saved
                    // bundle can be read at most once. commit writes synchronously before
                    // returning.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.commit();
                    return bundle;
                case 11:
                    EditTextBinding binding = (EditTextBinding) obj;
                    ((EditText) binding.editText).getViewTreeObserver().removeOnPreDrawListener((PreDrawHandler) binding.preDrawListener);
                    return Unit.INSTANCE;
                case 12:
                    return ExpoBridgeModule.reactContextOf((ExpoBridgeModule) obj);
                case 13:
                    UriFile uriFile = (UriFile) obj;
                    // Prefers the descriptor's stat size. If getStatSize throws, the descriptor is
                    // closed with that error attached and the error is rethrown.
                    ParcelFileDescriptor descriptor = uriFile.openDescriptor("r");
                    if (descriptor != null) {
                        long statSize;
                        try {
                            statSize = descriptor.getStatSize();
                        } catch (Throwable th) {
                            Closeables.closeFinally(descriptor, th);
                            throw th;
                        }
                        descriptor.close();
                        // A negative stat size, such as -1 when the size is unknown, falls through
                        // to uriFile.length().
                        if (statSize >= 0) {
                            return Long.valueOf(statSize);
                        }
                    }
                    return Long.valueOf(uriFile.length());
                case 14:
                    FullscreenHandler fullscreenHandler = (FullscreenHandler) obj;
                    FullscreenPlayerActivity fullscreenPlayerActivity = (FullscreenPlayerActivity) fullscreenHandler.activity;
                    return new FullscreenHandlerCallback(fullscreenHandler, fullscreenPlayerActivity);
                case 15:
                    PlayerReference playerReference = (PlayerReference) obj;
                    // Cleanup is launched on the player's scope only if the weakly held player is
                    // still alive and has a host and scope. The reference itself is released in
                    // every case.
                    VideoPlayer videoPlayer = (VideoPlayer) playerReference.playerRef.get();
                    if (videoPlayer != null) {
                        ModuleHost playerHost = videoPlayer.getAppContext();
                        if (playerHost != null) {
                            CoroutineScope scope = playerHost.scope;
                            if (scope != null) {
                                CoroutineBuilders.launch(scope, null, null, new PlayerSuspendLambda(videoPlayer, null, 14), 3);
                            }
                        }
                    }
                    playerReference.release();
                    return Unit.INSTANCE;
                case 16:
                    // The JavaScript length property arrives as a double and is truncated to an
                    // int, for example 12.0 becomes 12.
                    return Integer.valueOf((int) ((JavaScriptTypedArray) obj).getProperty("length").getDouble());
                case 17:
                    return new HostWrapper(((HostOwner) obj).getHost());
                case 18:
                    return Float.valueOf((float) ((ValueSource) obj).current().value);
                case 19:
                    ComponentHost componentHost = (ComponentHost) obj;
                    return new ComponentHostAdapter(componentHost);
                case 20:
                    Context applicationContext = ((MainApplication) obj).getApplicationContext();
                    // Packages are registered in this fixed order, which decides the order in
                    // which the React host sees them.
                    ArrayList packageList = new ArrayList(Arrays.asList(new AppPackage[]{new CorePackage(), new ModulesPackage(0), new LibraryPackage(0), new LibraryPackage(1), new ComponentPackage(0), new LibraryPackage(4), new LibraryPackage(2), new PackageProviders(), new PluginPackage(), new ComponentPackage(1), new ReanimatedPackage(), new ComponentPackage(2), new SvgPackage(), new LibraryPackage(3), new WorkletsPackage(), new ModulesPackage(1)}));
                    // The host is built once and cached in ReactHostHolder.host. Every later call
                    // returns the cached instance and skips the building below.
                    if (ReactHostHolder.host == null) {
                        Iterable<PackageEntry> entries = PackageListProvider.packages();
                        ArrayList viewManagers = new ArrayList();
                        for (PackageEntry entry : entries) {
                            List created = entry.createViewManagers(applicationContext);
                            CollectionUtil.addAll(viewManagers, created);
                        }
                        // The collected view-manager list must be empty. Any element makes
                        // IteratorUtil.unexpectedElement supply the exception that is thrown, and
                        // the same check is repeated after each later setup step.
                        Iterator it = viewManagers.iterator();
                        if (it.hasNext()) {
                            throw IteratorUtil.unexpectedElement(it);
                        }
                        // The delegate gets the JS entry path, the bundle asset name, the package
                        // list and a Hermes instance. The application context is held only weakly.
                        HostDelegate hostDelegate = new HostDelegate(new WeakReference(applicationContext), packageList, ".expo/.virtual-metro-entry", "index.android.bundle", viewManagers, new HermesInstance(HermesInstance.initHybrid(false)));
                        ComponentFactory componentFactory = new ComponentFactory();
                        DefaultComponentsRegistry.register(componentFactory);
                        Iterator it2 = viewManagers.iterator();
                        if (it2.hasNext()) {
                            throw IteratorUtil.unexpectedElement(it2);
                        }
                        ReactHostImpl reactHostImpl = new ReactHostImpl(applicationContext, hostDelegate, componentFactory);
                        Iterator it3 = viewManagers.iterator();
                        if (it3.hasNext()) {
                            throw IteratorUtil.unexpectedElement(it3);
                        }
                        // The listener is added before the host is published to ReactHostHolder,
                        // so it is in place for every later caller.
                        PackageListener packageListener = new PackageListener(viewManagers);
                        reactHostImpl.listeners.add(packageListener);
                        ReactHostHolder.host = reactHostImpl;
                    }
                    return ReactHostHolder.host;
                case 21:
                    HostedModule hostedModule = (HostedModule) obj;
                    ModuleHost moduleHost = hostedModule.requireHost();
                    ModuleTable moduleTable = moduleHost.moduleTable;
                    Object service = null;
                    try {
                        // Any exception from the registry lookup leaves service null. A missing
                        // dispatcher then makes this branch return null instead of an emitter.
                        service = moduleHost.legacyModules.registry.get(EventDispatcher.class);
                    } catch (Exception ignored) {
                        // a failing lookup is treated as a missing dispatcher
                    }
                    EventDispatcher eventDispatcher = (EventDispatcher) service;
                    if (eventDispatcher == null) {
                        return null;
                    }
                    LinkedHashMap<String, RegisteredModule> holders = moduleTable.holders;
                    Iterator<RegisteredModule> holderIterator = holders.values().iterator();
                    RegisteredModule match = null;
                    // A linear scan by identity, not equals, finds the registry entry whose module
                    // is this exact instance. The first match in insertion order wins.
                    while (true) {
                        if (!holderIterator.hasNext()) {
                            break;
                        }
                        RegisteredModule next = holderIterator.next();
                        if (next.module == hostedModule) {
                            match = next;
                            break;
                        }
                    }
                    if (match != null) {
                        return new ModuleEventEmitter(match, eventDispatcher, moduleHost.contextHolder.reactContextRef);
                    }
                    // When the module is absent, the error names its class and lists every
                    // registered key, comma-separated, to help locate the mismatch.
                    String moduleNames = CollectionFormat.joinToString(holders.keySet(), ", ", null, null, null, 62);
                    throw new IllegalArgumentException("Cannot create an event emitter for module " + String.valueOf(hostedModule.getClass()) + " that isn't present in the module registry. Available modules: [" + moduleNames + "].");
                case 22:
                    RegisteredModule registeredModule = (RegisteredModule) obj;
                    // The flag is set before the object is built, so it stays true even if
                    // building throws.
                    registeredModule.jsObjectRequested = true;
                    HostedModule owningModule = registeredModule.module;
                    Trace.beginSection(TraceUtil.sectionName("[ExpoModulesCore] ".concat(registeredModule.getName().concat(".jsObject"))));
                    try {
                        ModuleHost owningHost = owningModule.requireHost();
                        JsRuntimeContext runtimeContext = owningModule.runtime();
                        JNIDeallocator deallocator = runtimeContext.deallocator;
                        JSDecoratorsBridgingObject decorators = new JSDecoratorsBridgingObject(deallocator);
                        // The decorators are filled from the module first and only then applied to
                        // the new JavaScriptModuleObject, so the returned object carries them all.
                        RegisteredModule.decorateObject(registeredModule, decorators, owningHost, runtimeContext);
                        String moduleName = registeredModule.getName();
                        JavaScriptModuleObject moduleObject = new JavaScriptModuleObject(deallocator, moduleName);
                        moduleObject.decorate(decorators);
                        return moduleObject;
                    } finally {
                        // The trace section is ended even when building throws, keeping begin and
                        // end calls paired.
                        Trace.endSection();
                    }
                case 23:
                    SourceOwner sourceOwner = (SourceOwner) obj;
                    return new SourceView(sourceOwner);
                case 24:
                    ReactRuntime reactRuntime = (ReactRuntime) obj;
                    return ReactRuntime.Companion.jsScheduler(reactRuntime);
                case 25:
                    return Boolean.valueOf(Predicates.matches((Candidate) obj));
                case 26:
                    TaskOwner taskOwner = (TaskOwnerImpl) obj;
                    // Enqueues an OwnerAction on the owner's queue rather than running it here.
                    taskOwner.queue().enqueue(new OwnerAction(0, taskOwner));
                    return Unit.INSTANCE;
                case 27:
                    // Kind 27 returns its receiver unchanged.
                    return obj;
                case 28:
                    long contentLength = ((RequestBodyBase) ((ContentHolder) obj).content).contentLength();
                    Long lengthValue = Long.valueOf(contentLength);
                    // Maps any negative content length to null, so -1 becomes null while 0 stays
                    // 0.
                    if (contentLength < 0) {
                        lengthValue = null;
                    }
                    return lengthValue;
                default:
                    // Any kind not listed above hands the receiver, cast as a Promise, to
                    // StreamVideoReactNativeModule.resolveNull.
                    return StreamVideoReactNativeModule.resolveNull((Promise) obj);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so this cast does not check the type and the original
        // Throwable is thrown unchanged. The RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
