/*
 * Untyped callback with a one-argument apply and a two-argument transform.
 */
package unnamed;

/** One- and two-argument transforms. */
public interface ModuleCallback {
    Object apply(Object value);

    Object transform(Object first, Object second);
}
