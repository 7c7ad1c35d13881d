// Stand-in for React Native's bridge Promise: only the members this app calls.
package com.facebook.react.bridge;

/**
 * The reject overloads of React Native's Promise that take a userInfo WritableMap are absent here.
 */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message, Throwable throwable);

    default void reject(String code, String message) {
        reject(code, message, null);
    }

    default void reject(String code, Throwable throwable) {
        reject(code, throwable != null ? throwable.getMessage() : null, throwable);
    }

    default void reject(Throwable throwable) {
        reject("EUNSPECIFIED", throwable);
    }
}
