/*
 * Wraps a single untyped reference that is fixed at construction.
 */
package unnamed;

/** Holds the outputs that caption payloads are written to. */
public final class TimerHolder {
    public final Object timer;

    public TimerHolder(Object timer) {
        this.timer = timer;
    }
}
