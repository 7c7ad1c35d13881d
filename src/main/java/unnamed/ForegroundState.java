/*
 * Process-wide foreground flag; volatile, so writes are seen on every thread.
 */
package unnamed;

/** Whether the app's UI is in the foreground. */
public final class ForegroundState {
    public static volatile boolean foreground;
}
