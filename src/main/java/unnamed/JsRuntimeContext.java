/*
 * Pairs a JNI deallocator with a weakly held React context, so this object does not keep the
 * context alive.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

import expo.modules.kotlin.jni.JNIDeallocator;

import java.lang.ref.WeakReference;

/** The JS runtime side of a host: its deallocator and a weak React context. */
public final class JsRuntimeContext {
    public final WeakReference<ReactContext> reactContextRef;
    public final JNIDeallocator deallocator;

    public JsRuntimeContext(WeakReference<ReactContext> reactContextRef, JNIDeallocator deallocator) {
        this.reactContextRef = reactContextRef;
        this.deallocator = deallocator;
    }

    public ReactContext getReactContext() {
        // Returns null when there is no reference or when the context has been collected.
        return reactContextRef == null ? null : reactContextRef.get();
    }
}
