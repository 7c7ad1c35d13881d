/*
 * Holds one CompletableFuture, created incomplete, to be completed when its task ends.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/** A future completed when a task ends. */
public final class FutureHolder {
    public final CompletableFuture<Object> future = new CompletableFuture<>();
}
