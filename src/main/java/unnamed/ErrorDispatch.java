/*
 * Forwards a player error to an optional handler, calling it on the current thread.
 */
package unnamed;

import java.util.function.Consumer;

public final class ErrorDispatch {
    private ErrorDispatch() {
    }

    /** A null handler drops the error. */
    public static void dispatch(Consumer<PlayerErrorInfo> handler, PlayerErrorInfo error) {
        if (handler != null) {
            handler.accept(error);
        }
    }
}
