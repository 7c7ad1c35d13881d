// Stand-in for React Native's ReactPackage: a package hands its native modules and view managers to the host.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public interface ReactPackage {
    default List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    default List<?> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
