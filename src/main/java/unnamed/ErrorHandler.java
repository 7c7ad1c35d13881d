/*
 * Callback consulted when loading a native library fails, given the sources tried.
 */
package unnamed;

/** Recovers from a failed native library load; true means the load may be retried. */
public interface ErrorHandler {
    boolean waitForUnpacking(UnsatisfiedLinkError error, SoSourceEntry[] sources);
}
