/*
 * Clock contract that returns the current time in milliseconds.
 */
package unnamed;

/** Wall-clock time in milliseconds. */
public interface TimeSource {
    long currentTimeMillis();
}
