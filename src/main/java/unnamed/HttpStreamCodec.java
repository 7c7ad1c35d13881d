/*
 * Pairs a pooled connection with the source that HTTP/1 response bodies are read from, and tracks
 * the body read state, starting at 5.
 */
package unnamed;

/** HTTP/1 exchange codec: the connection and the socket source response bodies read from. */
public final class HttpStreamCodec {
    public final PooledConnection connection;
    public final StreamSource source;
    /** 5 while a body is being read, 6 once it is complete. */
    public int state = 5;

    public HttpStreamCodec(PooledConnection connection, StreamSource source) {
        this.connection = connection;
        this.source = source;
    }
}
