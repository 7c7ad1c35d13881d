/*
 * Mutable holder of three untyped fields; which of them are set depends on the role in use.
 */
package unnamed;

/**
 * Two roles: holds the player's wake lock (a PowerManager.WakeLock); for the Play services
 * receiver, holds the shown AlertDialog and its DialogCallback.
 */
public final class WakeLockHolder {
    public Object wakeLock;
    public Object callback;
    public Object dialog;
}
