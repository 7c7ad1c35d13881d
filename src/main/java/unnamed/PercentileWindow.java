/*
 * Mutable state for a weighted sample window: the samples, the current sort order, the next sample
 * index and the total weight.
 */
package unnamed;

import java.util.ArrayList;

/** A weighted sample window used to take a percentile of recent bitrates. */
public final class PercentileWindow {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
