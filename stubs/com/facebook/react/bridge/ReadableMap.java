// Stand-in for React Native's ReadableMap: a string-keyed map of bridge values.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * Lacks React Native's getType, getDynamic and keySetIterator.
 */
public interface ReadableMap {
    boolean hasKey(String name);
    boolean isNull(String name);
    String getString(String name);
    boolean getBoolean(String name);
    double getDouble(String name);
    int getInt(String name);
    ReadableMap getMap(String name);
    ReadableArray getArray(String name);
    HashMap<String, Object> toHashMap();
}
