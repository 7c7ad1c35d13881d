/*
 * React package that hands out native modules by kind. Kind 0 builds one new
 * StreamVideoReactNativeModule per call, and every other kind gives none.
 */
package unnamed;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.streamvideo.reactnative.StreamVideoReactNativeModule;

import java.util.Collections;
import java.util.List;

/** One of several packages of the host's package list; kind tells them apart. Kind 0 is the video SDK's. */
public final class ModulesPackage implements AppPackage, ReactPackage {
    public final int kind;

    public ModulesPackage(int kind) {
        this.kind = kind;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A fresh module bound to the given context is built on each call. Both returned lists are
        // immutable, so adding to them throws.
        return kind == 0 ? Collections.singletonList(new StreamVideoReactNativeModule(reactContext)) : Collections.emptyList();
    }
}
