// Stand-in for Expo's ExpoBridgeModule: the React Native module that hosts the Expo modules.
package expo.modules.kotlin;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ExpoBridgeModule extends ReactContextBaseJavaModule {
    public ExpoBridgeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ExpoModulesCore";
    }

    /** The lazily made value of the module: its React context. */
    public static Object reactContextOf(ExpoBridgeModule module) {
        return module.getReactApplicationContext();
    }
}
