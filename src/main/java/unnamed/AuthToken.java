/*
 * Immutable token record; with issuedAt 1000 and ttl 300, the lifetime runs to second 1300.
 */
package unnamed;

/** An auth token with its issue time and lifetime, both in seconds. */
public final class AuthToken {
    public final String value;
    public final long issuedAt;
    public final long ttl;

    public AuthToken(String value, long issuedAt, long ttl) {
        this.value = value;
        this.issuedAt = issuedAt;
        this.ttl = ttl;
    }
}
