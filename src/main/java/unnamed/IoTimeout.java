/*
 * Plain value that holds an absolute deadline; NONE uses deadline 0, which the field's rule treats
 * as no limit.
 */
package unnamed;

/** A time limit for blocking I/O; NONE never expires. */
public final class IoTimeout {
    public static final IoTimeout NONE = new IoTimeout(0L);

    /** Deadline in System.nanoTime terms, or 0 for none. */
    public final long deadlineNanos;

    public IoTimeout(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }
}
