/*
 * Holds the kotlinx.coroutines IO dispatcher in a static field for Java callers.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for blocking I/O. */
public final class IoDispatcher {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();

    private IoDispatcher() {
    }
}
