/*
 * Single-method contract for freeing held resources.
 */
package unnamed;

/** Something holding resources until released. */
public interface Releasable {
    void release();
}
