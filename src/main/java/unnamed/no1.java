package unnamed;

import java.io.IOException;

/** A sink that forwards every call to its delegate. */
public class no1 implements wt4 {
    public final wt4 delegate;

    public no1(wt4 delegate) {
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
        try {
            this.delegate.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
