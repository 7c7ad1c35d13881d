/*
 * Tracks one mutable counter, chunkSampleCount, which starts at zero.
 */
package unnamed;

/** Groups TrueHD sync frames of a track into samples. */
public final class TrueHdFilter {
    public int chunkSampleCount;
}
