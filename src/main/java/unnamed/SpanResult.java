package unnamed;

/** A type value. */
public abstract class SpanResult {
}
