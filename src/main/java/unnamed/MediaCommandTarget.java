/*
 * One-method interface that receives each queued command to apply.
 */
package unnamed;

/** Applies queued media commands. */
public interface MediaCommandTarget {
    void apply(MediaCommand command);
}
