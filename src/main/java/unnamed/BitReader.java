/*
 * Exposes length, current position, and the next sample size per read.
 */
package unnamed;

/** Reads sample sizes of a fixed bit width (4, 8 or 16). */
public interface BitReader {
    int getLength();

    int getPosition();

    int readSampleSize();
}
