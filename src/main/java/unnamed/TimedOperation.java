/*
 * Contract for main-thread work that receives the time it is aimed at.
 */
package unnamed;

/** Work that must run on the main thread at a target time. */
public interface TimedOperation {
    void runOnMain(long targetTime);
}
