/*
 * Single-method callback through which a call operation reports its outcome as an untyped object.
 */
package unnamed;

/** Receives a CallSuccess or CallError. */
public interface CallResultCallback {
    void report(Object result);
}
