/*
 * A single commit call with no arguments or result.
 */
package unnamed;

/** A cache editor; commit() publishes what was written. */
public interface CacheEditor {
    void commit();
}
