// Stand-in for React Native's ReactContext: a real Context that tracks the current activity and the
// lifecycle/activity listeners, and hands events meant for JavaScript to registered listeners.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    /** Receives every event a native module sends to JavaScript. */
    public interface JSEventListener {
        void onEvent(String eventName, Object data);
    }

    private final CopyOnWriteArrayList<LifecycleEventListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ActivityEventListener> activityListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<JSEventListener> jsEventListeners = new CopyOnWriteArrayList<>();
    private volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private volatile boolean destroyed;
    private volatile boolean resumed;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Live from creation until destroy(). */
    public boolean hasActiveReactInstance() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
        currentActivity = new WeakReference<>(null);
    }

    public void addJSEventListener(JSEventListener listener) { jsEventListeners.addIfAbsent(listener); }
    public void removeJSEventListener(JSEventListener listener) { jsEventListeners.remove(listener); }
    /** A listener added while the host is resumed hears onHostResume at once, as in React Native. */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        if (lifecycleListeners.addIfAbsent(listener) && resumed) {
            listener.onHostResume();
        }
    }
    public void removeLifecycleEventListener(LifecycleEventListener listener) { lifecycleListeners.remove(listener); }
    public void addActivityEventListener(ActivityEventListener listener) { activityListeners.addIfAbsent(listener); }
    public void removeActivityEventListener(ActivityEventListener listener) { activityListeners.remove(listener); }

    /** Delivers one event to every JS event listener. */
    public void emitDeviceEvent(String eventName, Object data) {
        for (JSEventListener listener : jsEventListeners) {
            listener.onEvent(eventName, data);
        }
    }

    /** Any call on the returned module, e.g. emit(name, data), becomes an event for the listeners. */
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        // Unlike React Native, where calls on a JS module reach the JavaScript engine, this proxy
        // turns them into events. A call with two arguments, the first a String, becomes that
        // event with the second as data. Any other call becomes an event named after the method,
        // with the whole argument array as data. Methods declared by Object run on the context
        // itself.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            if (args != null && args.length == 2 && args[0] instanceof String) {
                emitDeviceEvent((String) args[0], args[1]);
            } else {
                emitDeviceEvent(method.getName(), args);
            }
            return null;
        });
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        resumed = true;
        lifecycleListeners.forEach(LifecycleEventListener::onHostResume);
    }

    public void onHostPause() {
        resumed = false;
        lifecycleListeners.forEach(LifecycleEventListener::onHostPause);
    }

    public void onHostDestroy() {
        currentActivity = new WeakReference<>(null);
        resumed = false;
        lifecycleListeners.forEach(LifecycleEventListener::onHostDestroy);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        activityListeners.forEach(l -> l.onActivityResult(activity, requestCode, resultCode, data));
    }

    public void onNewIntent(Activity activity, Intent intent) {
        currentActivity = new WeakReference<>(activity);
        activityListeners.forEach(l -> l.onNewIntent(intent));
    }
}
