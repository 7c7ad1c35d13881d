/*
 * Holds the single BandwidthEstimator it serves, fixed at construction, and adds no logic of its
 * own.
 */
package unnamed;

/** Links network type changes to a bandwidth estimator. */
public final class BandwidthListener {
    public final BandwidthEstimator estimator;

    public BandwidthListener(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }
}
