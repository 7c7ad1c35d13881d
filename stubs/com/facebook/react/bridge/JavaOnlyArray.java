// Stand-in for React Native's JavaOnlyArray: a bridge array kept in plain Java.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class JavaOnlyArray implements WritableArray {
    private final List<Object> values = new ArrayList<>();

    /** Nested bridge maps and arrays become HashMap and ArrayList; other values stay as they are. */
    static Object plain(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        return value instanceof ReadableArray ? ((ReadableArray) value).toArrayList() : value;
    }

    @Override public int size() { return values.size(); }
    @Override public boolean isNull(int index) { return values.get(index) == null; }
    @Override public String getString(int index) { return (String) values.get(index); }
    @Override public boolean getBoolean(int index) { return (Boolean) values.get(index); }
    @Override public double getDouble(int index) { return ((Number) values.get(index)).doubleValue(); }
    @Override public int getInt(int index) { return ((Number) values.get(index)).intValue(); }
    @Override public ReadableMap getMap(int index) { return (ReadableMap) values.get(index); }
    @Override public ReadableArray getArray(int index) { return (ReadableArray) values.get(index); }

    /**
     * Nested bridge maps and arrays come back here as HashMap and ArrayList. React Native's
     * JavaOnlyArray instead copies its list shallowly, so nested bridge values stay as they are.
     */
    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> out = new ArrayList<>();
        for (Object value : values) {
            out.add(plain(value));
        }
        return out;
    }

    @Override public void pushString(String value) { values.add(value); }
    @Override public void pushBoolean(boolean value) { values.add(value); }
    @Override public void pushDouble(double value) { values.add(value); }
    @Override public void pushInt(int value) { values.add((double) value); }
    @Override public void pushNull() { values.add(null); }
    @Override public void pushMap(ReadableMap value) { values.add(value); }
    @Override public void pushArray(ReadableArray value) { values.add(value); }

    @Override
    public String toString() {
        return values.toString();
    }
}
