/*
 * Wraps an input stream in a BufferedInputStream; the class has no state and cannot be
 * instantiated.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class IoSources {
    private IoSources() {
    }

    /** A buffered source over the stream. */
    public static InputStream source(InputStream in) {
        return new BufferedInputStream(in);
    }
}
