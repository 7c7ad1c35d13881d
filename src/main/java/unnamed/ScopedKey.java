/*
 * Pairs a key descriptor with a boolean flag, and counts two pairs as equal only when both parts
 * match.
 */
package unnamed;

public final class ScopedKey {
    public final boolean flagged;
    public final KeyDescriptor key;

    public ScopedKey(KeyDescriptor key, boolean isScoped) {
        this.key = key;
        this.flagged = isScoped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScopedKey) {
            ScopedKey scopedKey = (ScopedKey) obj;
            return scopedKey.key.equals(this.key) && scopedKey.flagged == this.flagged;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the key's hash and the flag's hash using the constant 1000003; both fields feed
        // the hash, matching equals.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.flagged).hashCode();
    }
}
