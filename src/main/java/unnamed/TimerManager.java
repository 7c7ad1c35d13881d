/*
 * Builds one frame callback around a tick runnable; cancelling sets a volatile flag, so a write
 * from another thread is seen in doFrame.
 */
package unnamed;

import android.view.Choreographer;

/** Drives JS timers from frame callbacks. */
public final class TimerManager {
    public final FrameCallback frameCallback;

    public TimerManager(Runnable onFrame) {
        this.frameCallback = new FrameCallback(onFrame);
    }

    /** Runs the timer tick on each frame until cancelled. */
    public static final class FrameCallback implements Choreographer.FrameCallback {
        public volatile boolean cancelled;
        private final Runnable onFrame;

        FrameCallback(Runnable onFrame) {
            this.onFrame = onFrame;
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            // Each post gives one doFrame call, and nothing here posts the callback again, so
            // per-frame ticking relies on whoever posts it.
            if (!cancelled) {
                onFrame.run();
            }
        }
    }
}
