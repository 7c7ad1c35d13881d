// Stand-in for the Expo v2 ReactRuntime: a JS runtime holder whose scheduler is made on demand.
package io.github.expo.modules.v2.react;

public class ReactRuntime {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Lazy body: the runtime's JS scheduler. */
        public Object jsScheduler(ReactRuntime runtime) {
            return new ReactJSScheduler(runtime);
        }
    }
}
