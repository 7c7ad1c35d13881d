/*
 * Single-method handle; release is its only operation.
 */
package unnamed;

/** Handle whose release frees what it guards. */
public interface ReleaseHandle {
    void release();
}
