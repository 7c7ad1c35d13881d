/*
 * Single-method interface; DEFAULT given a null key returns a result with a null key and a null
 * value.
 */
package unnamed;

/**
 * Resolves a key; null means no answer. DEFAULT always answers, with the key's own type.
 */
public interface Resolver {
    Resolver DEFAULT = key -> new ResolveResult(key, key == null ? null : key.type);

    ResolveResult resolve(ResolveKey key);
}
