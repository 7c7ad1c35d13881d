package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableUtil {
    private CloseableUtil() {
    }

    /** Closes; with a cause, a close failure is attached to it instead of thrown. */
    public static void closeWithCause(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
