package unnamed;

/** A type value with no further wrapping left. */
public abstract class SpanRange extends SpanResult {
}
