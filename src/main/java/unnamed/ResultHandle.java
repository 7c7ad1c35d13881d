/*
 * Wraps a CompletableFuture that settles once, either with a bundle or by cancellation.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CompletableFuture;

/** A pending reply: resolve completes it with a Bundle, release gives up waiting. */
public class ResultHandle {
    public final CompletableFuture<Bundle> result = new CompletableFuture<>();

    public void resolve(Bundle bundle) {
        // complete is ignored once the future is settled, so a resolve after release changes
        // nothing.
        result.complete(bundle);
    }

    public void release() {
        // Waiters then get a CancellationException; CompletableFuture ignores the false flag.
        result.cancel(false);
    }
}
