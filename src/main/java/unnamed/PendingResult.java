package unnamed;

/** A future-like result; value holds the outcome, a CancelledMarker once cancelled. */
public class PendingResult {
    public volatile Object value;
}
