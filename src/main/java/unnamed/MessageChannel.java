/*
 * Channel operations: send takes a continuation for suspending callers, trySend returns a Boolean
 * result at once, and close or cancel end the channel.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface MessageChannel {
    boolean close(Throwable cause);

    ChannelBufferIterator iterator();

    Object send(SuspendCallback continuation, Object element);

    /** Boolean.TRUE when the element was taken, FALSE when the channel is closed. */
    Object trySend(Object element);

    void cancel(CancellationException cause);
}
