// Stand-in for React Native's DefaultComponentsRegistry: without the native renderer there is nothing to register.
package com.facebook.react.defaults;

import com.facebook.react.fabric.ComponentFactory;

public final class DefaultComponentsRegistry {
    private DefaultComponentsRegistry() {
    }

    public static void register(ComponentFactory componentFactory) {
        // Registers nothing, unlike React Native's native register; a null factory still throws a
        // NullPointerException.
        componentFactory.getClass();
    }
}
