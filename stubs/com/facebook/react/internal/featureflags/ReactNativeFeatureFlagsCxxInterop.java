// Stand-in for React Native's ReactNativeFeatureFlagsCxxInterop: keeps the installed flag provider.
package com.facebook.react.internal.featureflags;

public final class ReactNativeFeatureFlagsCxxInterop {
    private static volatile Object provider;

    private ReactNativeFeatureFlagsCxxInterop() {
    }

    public static void override(Object flagsProvider) {
        // React Native hands the provider to native code; here it is only stored.
        provider = flagsProvider;
    }

    public static Object getProvider() {
        return provider;
    }
}
