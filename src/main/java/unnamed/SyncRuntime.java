/*
 * Contract for a runtime invoked with three untyped arguments, returning an untyped result.
 */
package unnamed;

/** The runtime a FunctionOwner creates on first use; FunctionBinding calls it. */
public interface SyncRuntime {
    Object call(Object first, Object second, Object third);
}
