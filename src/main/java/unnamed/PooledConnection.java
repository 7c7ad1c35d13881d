/*
 * The flag is volatile and only ever set to true; nothing here resets it.
 */
package unnamed;

/** A pooled HTTP connection; once unusable it takes no new exchanges. */
public final class PooledConnection {
    public volatile boolean noNewExchanges;

    public void markUnusable() {
        this.noNewExchanges = true;
    }
}
