// Stand-in for React Native's Arguments: factory for bridge maps and arrays.
package com.facebook.react.bridge;

public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        // Here the array is a JavaOnlyArray, whereas React Native's Arguments.createArray returns
        // a WritableNativeArray.
        return new JavaOnlyArray();
    }
}
