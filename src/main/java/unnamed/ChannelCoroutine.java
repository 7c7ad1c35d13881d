/*
 * Runs a coroutine that is also a message channel, handing sends, receive iteration and closing to
 * the wrapped ChannelBuffer. When the coroutine completes it closes the buffer with no cause. When
 * it is cancelled, it passes the cause to the buffer, and reports the error to the context's
 * uncaught handler if neither the buffer nor the caller took it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelCoroutine extends CoroutineBase implements SendingScope, MessageChannel {
    public final ChannelBuffer channel;

    public ChannelCoroutine(final ExecutionContext context, final ChannelBuffer channel) {
        super(context, true);
        this.channel = channel;
    }

    @Override
    public final boolean close(final Throwable t) {
        return this.channel.closeOrCancel(t, false);
    }

    @Override
    public final ChannelBufferIterator iterator() {
        final ChannelBuffer channel = this.channel;
        return new ChannelBufferIterator(channel);
    }

    @Override
    public final void onCompleted(final Object o) {
        this.channel.close(null);
    }

    @Override
    public final void onCancelled(final Throwable t, final boolean handled) {
        // closeOrCancel returning false means the buffer did not take this cause, so unless the
        // caller already handled it, the error is reported rather than lost.
        if (!this.channel.closeOrCancel(t, false) && !handled) {
            CoroutineErrors.handleUncaught(super.context, t);
        }
    }

    @Override
    public final void cancelWithCause(final CancellationException t) {
        // Cancels the buffer first, passing true where close passes false, then cancels the
        // coroutine itself with the same cause.
        this.channel.closeOrCancel(t, true);
        this.cancelSelf(t);
    }

    @Override
    public final void cancel(CancellationException t) {
        final Object state = this.currentState();
        // A coroutine that has already failed, or is finishing with a cancellation, is left alone
        // so a repeat cancel does nothing. A null cause is replaced by a JobCancelledException
        // built from this coroutine's message.
        done: {
            if (state instanceof FailedState) {
                break done;
            }
            if (state instanceof FinishingState && ((FinishingState)state).isCancelling()) {
                break done;
            }
            if (t == null) {
                t = new JobCancelledException(this.cancellationMessage(), null, this);
            }
            this.cancelWithCause(t);
        }
    }

    @Override
    public final Object send(final SuspendCallback continuation, final Object o) {
        return this.channel.send(continuation, o);
    }

    @Override
    public final Object trySend(final Object o) {
        return this.channel.trySend(o);
    }
}
