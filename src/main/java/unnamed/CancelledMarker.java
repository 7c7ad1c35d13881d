package unnamed;

/** The value of a cancelled PendingResult. */
public final class CancelledMarker {
    public final boolean interrupted;

    public CancelledMarker(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
