/*
 * Immutable wrapper holding the object a Resolver resolves against.
 */
package unnamed;

/** What a Resolver is asked for, e.g. the type a converter is needed for. */
public final class ResolveKey {
    public final Object type;

    public ResolveKey(Object type) {
        this.type = type;
    }
}
