/*
 * Immutable pair of the key asked for and the value found.
 */
package unnamed;

/** A Resolver's answer for one key. */
public final class ResolveResult {
    public final ResolveKey key;
    public final Object value;

    public ResolveResult(ResolveKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
