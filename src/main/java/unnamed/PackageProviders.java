/*
 * React package that builds one ExpoBridgeModule per call. It also owns the static provider list
 * that PackageListProvider.packages copies from.
 */
package unnamed;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.kotlin.ExpoBridgeModule;

import java.util.Collections;
import java.util.List;

/**
 * The Expo modules package of the React host: it hosts the Expo bridge module, and its static list
 * holds the Expo packages.
 */
public final class PackageProviders implements AppPackage, ReactPackage {
    /**
     * Built once at class load with a single DefaultPackageProvider. Because it is wrapped
     * unmodifiable, add or remove throws UnsupportedOperationException.
     */
    public static final List<PackageProvider> lazyList =
            Collections.unmodifiableList(Collections.singletonList(new DefaultPackageProvider()));

    /**
     * Returns the shared list itself, not a copy.
     */
    public static Iterable<PackageProvider> all() {
        return lazyList;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new ExpoBridgeModule(reactContext));
    }
}
