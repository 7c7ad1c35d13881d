/*
 * Pairs the timer manager with a plain, non-volatile posted flag; nothing in this class sets or
 * clears it.
 */
package unnamed;

/** Posts the timer frame callback at most once until posted is cleared. */
public final class TimerScheduler {
    public final TimerManager timerManager;
    public boolean posted;

    public TimerScheduler(TimerManager timerManager) {
        this.timerManager = timerManager;
    }
}
