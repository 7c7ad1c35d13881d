// Stand-in for React Native's HermesInstance: the JS engine, absent here; only its construction.
package com.facebook.react.runtime.hermes;

public class HermesInstance {
    public final Object hybridData;

    public HermesInstance(Object hybridData) {
        this.hybridData = hybridData;
    }

    /** Returns a token in place of the native engine handle. */
    public static Object initHybrid(boolean allocInOldGenBeforeTTI) {
        // The allocInOldGenBeforeTTI flag is ignored.
        return new Object();
    }
}
