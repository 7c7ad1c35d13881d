package unnamed;

/** A result derived from a source future. */
public final class ChainedResult extends PendingResult {
}
