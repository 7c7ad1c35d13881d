/*
 * Immutable set of inputs the React host is built from: the app packages, the JS main module path
 * and bundle asset name, the view managers and the Hermes runtime instance.
 */
package unnamed;

import android.content.Context;

import com.facebook.react.runtime.hermes.HermesInstance;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * What the React host is built from: packages, JS entry points and the JS runtime.
 */
public final class HostDelegate {
    /**
     * The context is held weakly, so the delegate does not keep it alive, and get can return null
     * once it is collected.
     */
    public final WeakReference<Context> contextRef;
    public final ArrayList<AppPackage> packages;
    public final String jsMainModulePath;
    public final String bundleAssetName;
    public final ArrayList viewManagers;
    public final HermesInstance runtime;

    public HostDelegate(WeakReference<Context> contextRef, ArrayList<AppPackage> packages, String jsMainModulePath,
            String bundleAssetName, ArrayList viewManagers, HermesInstance runtime) {
        this.contextRef = contextRef;
        this.packages = packages;
        this.jsMainModulePath = jsMainModulePath;
        this.bundleAssetName = bundleAssetName;
        this.viewManagers = viewManagers;
        this.runtime = runtime;
    }
}
