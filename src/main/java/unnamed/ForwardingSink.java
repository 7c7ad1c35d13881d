/*
 * Base sink that passes writes, flushes and closes straight to its delegate, so subclasses
 * override only what they change.
 */
package unnamed;

import java.io.IOException;

/** A sink that forwards every call to its delegate. */
public class ForwardingSink implements BufferSink {
    public final BufferSink delegate;

    public ForwardingSink(BufferSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(DataBuffer source, long byteCount) throws IOException {
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void close() {
        // close declares no IOException, so a failing delegate close is rethrown wrapped in
        // IllegalStateException.
        try {
            this.delegate.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
