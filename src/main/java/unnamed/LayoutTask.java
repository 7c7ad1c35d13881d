/*
 * Single-method interface that runs one layout pass on demand.
 */
package unnamed;

/** A deferred layout pass. */
public interface LayoutTask {
    void performLayout();
}
