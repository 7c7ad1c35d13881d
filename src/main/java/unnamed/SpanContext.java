package unnamed;

/** Context handed to type refinement. */
public interface SpanContext {
}
