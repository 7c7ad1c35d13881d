/*
 * Holder of a volatile disposed flag that can be read across threads.
 */
package unnamed;

/** One screen-capture request; disposed once the module is torn down. */
public final class ScreenCaptureSession {
    public volatile boolean disposed;
}
