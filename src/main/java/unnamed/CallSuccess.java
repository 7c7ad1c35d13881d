/*
 * Marker result with no fields that reports a successful call operation through a
 * CallResultCallback.
 */
package unnamed;

public final class CallSuccess {
}
