/*
 * Holds only the target first-sample timestamp in microseconds; no offset is computed in this
 * class.
 */
package unnamed;

/** Offsets stream timestamps so the first sample lands on firstSampleTimestampUs. */
public final class TimeAdjuster {
    public final long firstSampleTimestampUs;

    public TimeAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
