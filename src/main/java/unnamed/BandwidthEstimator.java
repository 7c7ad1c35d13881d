/*
 * Holds the running bitrate estimate and sample counters, and passes samples to an optional
 * listener; reportBandwidth drops repeated empty samples.
 */
package unnamed;

import android.content.Context;

/** Estimates bandwidth from transferred bytes; reset when the network type changes. */
public final class BandwidthEstimator {
    /** Receives each finished bandwidth sample. */
    public interface Listener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
    }

    public final Context context;
    public final boolean resetOnNetworkTypeChange;
    public final PercentileWindow percentile = new PercentileWindow();
    public Listener listener;
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalBytesTransferred;
    public long totalElapsedTimeMs;
    /**
     * Long.MIN_VALUE before any report, so a first empty sample is still delivered unless its
     * bitrate is exactly Long.MIN_VALUE.
     */
    private long lastReportedBitrate = Long.MIN_VALUE;

    public BandwidthEstimator(Context context, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
        // Type 0 hits the default branch, so a new estimator starts at 1,000,000.
        this.bitrateEstimate = initialEstimate(0);
    }

    /** Starting estimate in bits per second for a network type (2 wifi, 3 ethernet, 4-7 cellular 2G-4G, 9/10 5G). */
    public long initialEstimate(int networkType) {
        switch (networkType) {
            case 2:
            case 3:
                return 6_000_000L;
            case 4:
                return 100_000L;
            case 5:
                return 700_000L;
            case 6:
                return 2_000_000L;
            case 7:
                return 4_000_000L;
            case 9:
            case 10:
                return 10_000_000L;
            // Unlisted types such as 1 or 8 also get 1,000,000.
            default:
                return 1_000_000L;
        }
    }

    /** Reports a sample unless it is empty and the estimate has not changed. */
    public void reportBandwidth(long bytes, int elapsedMs, long bitrate) {
        // Example: after reporting 6,000,000, a call with 0 bytes, 0 ms and 6,000,000 returns
        // here; 1 byte or a new bitrate goes through.
        if (elapsedMs == 0 && bytes == 0 && bitrate == lastReportedBitrate) {
            return;
        }
        // Stored before the listener check, so deduplication advances even with no listener set.
        lastReportedBitrate = bitrate;
        // Read once into a local so the null check and the call use the same listener.
        Listener l = listener;
        if (l != null) {
            l.onBandwidthSample(elapsedMs, bytes, bitrate);
        }
    }
}
