/*
 * Closeable whose close only sets a public flag, so repeated closes just leave it true.
 */
package unnamed;

import java.io.Closeable;

/** The response a RequestHandler fills; closed once handling ends. */
public class Response implements Closeable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
