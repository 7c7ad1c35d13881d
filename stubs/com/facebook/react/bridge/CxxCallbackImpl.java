// Stand-in for React Native's CxxCallbackImpl: forwards to the callback the host gave it.
package com.facebook.react.bridge;

public final class CxxCallbackImpl implements Callback {
    private final Callback target;

    /**
     * React Native's CxxCallbackImpl invokes native code; this one only forwards to a Java
     * Callback.
     */
    public CxxCallbackImpl(Callback target) {
        this.target = target;
    }

    @Override
    public void invoke(Object... args) {
        target.invoke(args);
    }
}
