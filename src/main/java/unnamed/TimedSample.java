/*
 * Immutable record of one sample; source and attrs are untyped, and id and time are plain longs
 * set once.
 */
package unnamed;

/** A sample with its id, payload source and attributes, and presentation time. */
public final class TimedSample {
    public final long id;
    public final Object source;
    public final Object attrs;
    public final long time;

    public TimedSample(long id, Object source, Object attrs, long time) {
        this.id = id;
        this.source = source;
        this.attrs = attrs;
        this.time = time;
    }
}
