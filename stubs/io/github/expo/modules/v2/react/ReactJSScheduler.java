// Stand-in for the Expo v2 ReactJSScheduler: runs work for the JS thread (no JS thread here).
package io.github.expo.modules.v2.react;

public final class ReactJSScheduler {
    public final ReactRuntime runtime;

    public ReactJSScheduler(ReactRuntime runtime) {
        this.runtime = runtime;
    }

    /** Body of a scheduled task: runs the work. */
    public static void runWork(Runnable work, ReactJSScheduler scheduler) {
        // Runs the work at once on the calling thread; no JS thread is involved.
        work.run();
    }
}
