/*
 * Contract for the object that owns one React context and the native modules built from the
 * registered packages. getNativeModule finds a module by name, and destroy invalidates both the
 * modules and the context, so callers should stop using them afterwards.
 */
package unnamed;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * The app's React host (MainApplication.getReactHost()). Events the modules send to JS reach the
 * listeners added with getReactContext().addJSEventListener(...).
 */
public interface AppReactHost {
    /** The host's context, created on first use. */
    ReactApplicationContext getReactContext();

    /** The native modules of all packages, created and initialized on the first call. */
    List<NativeModule> getNativeModules();

    NativeModule getNativeModule(String name);

    /** Invalidates the modules and the context. */
    void destroy();
}
