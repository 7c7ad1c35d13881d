/*
 * Runs on each timer tick and compares a shared counter with the value seen on the previous tick.
 * It notifies the detector only when the unchanged flag flips, and it does nothing once the
 * detector is stopped.
 */
package unnamed;

import java.util.TimerTask;

public final class ChangeDetectorTask extends TimerTask {
    public final ChangeDetector detector;
    public int lastCount;

    public ChangeDetectorTask(ChangeDetector detector) {
        this.detector = detector;
        // Seeding from the current count means the first tick compares against the count at
        // construction rather than zero.
        this.lastCount = detector.counter.get();
    }

    @Override
    public final void run() {
        ChangeDetector detector = this.detector;
        if (!detector.stopped) {
            // True when the counter did not move since the previous tick.
            boolean unchanged = this.lastCount == detector.counter.get();
            // compareAndSet(!unchanged, unchanged) succeeds only when the flag held the opposite
            // value, so a run of identical ticks produces one notification.
            if (detector.unchanged.compareAndSet(!unchanged, unchanged)) {
                detector.notifyStateChanged(unchanged);
            }
            this.lastCount = detector.counter.get();
        }
    }
}
