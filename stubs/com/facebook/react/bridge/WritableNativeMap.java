// Stand-in for React Native's WritableNativeMap: the same plain-Java map as JavaOnlyMap.
package com.facebook.react.bridge;

public class WritableNativeMap extends JavaOnlyMap {
}
