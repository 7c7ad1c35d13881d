// Stand-in for React Native's ReactHostImpl: a plain host with no JS engine. It owns one
// ReactApplicationContext and creates the native modules of its packages when first asked; events
// the modules send to JavaScript reach the context's JS event listeners.
package com.facebook.react.runtime;

import android.content.Context;
import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.CxxCallbackImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.fabric.ComponentFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppReactHost;
import unnamed.HostDelegate;

public class ReactHostImpl implements AppReactHost {
    /** Number of hosts built in this process. */
    public static final AtomicInteger hostCount = new AtomicInteger();

    /** Host listeners registered by the app. */
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    private final Context context;
    private final HostDelegate delegate;
    private ReactApplicationContext reactContext;
    private List<NativeModule> modules;

    /**
     * The componentFactory argument is ignored.
     */
    public ReactHostImpl(Context context, HostDelegate delegate, ComponentFactory componentFactory) {
        this.context = context;
        this.delegate = delegate;
        hostCount.incrementAndGet();
    }

    @Override
    public synchronized ReactApplicationContext getReactContext() {
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(context);
        }
        return reactContext;
    }

    /** Creates the modules of every package once, as React Native does when JS first asks for them. */
    @Override
    public synchronized List<NativeModule> getNativeModules() {
        if (modules == null) {
            ReactApplicationContext ctx = getReactContext();
            List<NativeModule> created = new ArrayList<>();
            for (Object pkg : delegate.packages) {
                if (pkg instanceof ReactPackage) {
                    created.addAll(((ReactPackage) pkg).createNativeModules(ctx));
                }
            }
            for (NativeModule module : created) {
                if (module instanceof ReactContextBaseJavaModule) {
                    ((ReactContextBaseJavaModule) module).setEventEmitterCallback(new CxxCallbackImpl(
                            args -> ctx.emitDeviceEvent(String.valueOf(args[0]), args.length > 1 ? args[1] : null)));
                }
                module.initialize();
            }
            modules = Collections.unmodifiableList(created);
        }
        return modules;
    }

    @Override
    public NativeModule getNativeModule(String name) {
        for (NativeModule module : getNativeModules()) {
            if (module.getName().equals(name)) {
                return module;
            }
        }
        return null;
    }

    /** Invalidates the modules and the context; the next request starts afresh. */
    @Override
    public synchronized void destroy() {
        if (modules != null) {
            for (NativeModule module : modules) {
                module.invalidate();
            }
            modules = null;
        }
        if (reactContext != null) {
            reactContext.destroy();
            reactContext = null;
        }
    }

    /** A failure of the host: logged, then the host is torn down. */
    public void handleHostException(Exception error) {
        // React Native also passes the exception to the host delegate; here it is only logged
        // before destroy.
        Log.e("ReactHost", "React host failed", error);
        destroy();
    }
}
