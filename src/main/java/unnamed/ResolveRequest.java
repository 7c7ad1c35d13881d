/*
 * Pairs a key with the resolver to ask; both are set once, at construction.
 */
package unnamed;

/** A key with its own, optional resolver; DispatchLambda kind 0 falls back to Resolver.DEFAULT. */
public final class ResolveRequest {
    public final Resolver resolver;
    public final ResolveKey key;

    public ResolveRequest(Resolver resolver, ResolveKey key) {
        this.resolver = resolver;
        this.key = key;
    }
}
