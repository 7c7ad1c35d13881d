/*
 * Thin receive adapter. hasNext may return the coroutine-suspended marker, and each next must
 * follow a hasNext that returned TRUE.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Receive side of a ChannelBuffer: suspend on hasNext, then take with next. */
public final class ChannelBufferIterator {
    public final ChannelBuffer channel;

    public ChannelBufferIterator(ChannelBuffer channel) {
        this.channel = channel;
    }

    public Object hasNext(Continuation<? super Boolean> continuation) {
        return channel.awaitElement(continuation);
    }

    public Object next() {
        return channel.take();
    }
}
