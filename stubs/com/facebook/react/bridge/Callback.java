// Stand-in for React Native's bridge Callback: a function JavaScript passed to native code.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
