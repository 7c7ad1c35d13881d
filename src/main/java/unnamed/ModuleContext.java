/*
 * Single method that hands a Runnable to the native-modules queue thread.
 */
package unnamed;

/** Runs work on the native-modules thread. */
public interface ModuleContext {
    void runOnNativeModulesQueueThread(Runnable runnable);
}
