// Stand-in for React Native's ReadableArray: a list of bridge values.
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * Lacks React Native's getType and getDynamic accessors.
 */
public interface ReadableArray {
    int size();
    boolean isNull(int index);
    String getString(int index);
    boolean getBoolean(int index);
    double getDouble(int index);
    int getInt(int index);
    ReadableMap getMap(int index);
    ReadableArray getArray(int index);
    ArrayList<Object> toArrayList();
}
