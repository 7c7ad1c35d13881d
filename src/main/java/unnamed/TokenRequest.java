/*
 * Immutable holder of one token string, set at construction.
 */
package unnamed;

/** The token a request is about. */
public final class TokenRequest {
    public final String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}
