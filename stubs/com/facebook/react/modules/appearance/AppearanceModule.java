// Stand-in for React Native's AppearanceModule: reports the current color scheme.
package com.facebook.react.modules.appearance;

import android.content.res.Configuration;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class AppearanceModule extends ReactContextBaseJavaModule {
    public AppearanceModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Appearance";
    }

    public String getColorScheme() {
        // No override color scheme is consulted as in React Native; only the night bits of uiMode
        // decide.
        int night = getReactApplicationContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? "dark" : "light";
    }

    public static Object colorSchemeOf(AppearanceModule module) {
        return module.getColorScheme();
    }
}
