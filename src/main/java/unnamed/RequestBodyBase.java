/*
 * Subclasses supply length, type and writing; writeTo may throw IOException while writing the body
 * to the sink.
 */
package unnamed;

import java.io.IOException;

/** Base of an HTTP request body: length (-1 if unknown), MIME type and the writer. */
public abstract class RequestBodyBase {
    public RequestBodyBase() {
    }

    public abstract long contentLength();

    public abstract MimeType contentType();

    public abstract void writeTo(DataSink sink) throws IOException;
}
