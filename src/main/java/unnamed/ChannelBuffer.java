/*
 * Single-receiver unbounded queue for coroutines. Senders append under the object lock and wake
 * the one parked receiver outside it. The receiver's hasNext either answers at once or parks its
 * continuation in waiting. Closing records a cause, wakes the receiver with FALSE or with the
 * failure, and makes every later send fail.
 */
package unnamed;

import java.util.LinkedList;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.ClosedSendChannelException;

/** An unbounded channel: sends never suspend, a receiver waits in hasNext until an element or close. */
public final class ChannelBuffer {
    private final LinkedList<Object> items = new LinkedList<>();
    private Continuation<Object> waiting;
    private boolean closed;
    private Throwable closeCause;

    /** Closes (keeping buffered elements) or cancels (dropping them); false if already closed. */
    public boolean closeOrCancel(Throwable cause, boolean cancel) {
        Continuation<Object> receiver;
        synchronized (this) {
            if (cancel) {
                // Cancel drops buffered items even when the channel is already closed, before the
                // closed check returns false.
                items.clear();
            }
            if (closed) {
                return false;
            }
            closed = true;
            closeCause = cause;
            receiver = waiting;
            waiting = null;
        }
        // The receiver is resumed outside the lock, so its code never runs while this object is
        // held.
        if (receiver != null) {
            // A plain close resumes the waiter with FALSE, meaning no more elements. A close with
            // a cause resumes it with that failure instead.
            receiver.resumeWith(cause == null ? Boolean.FALSE : ResultKt.createFailure(cause));
        }
        return true;
    }

    public boolean close(Throwable cause) {
        return closeOrCancel(cause, false);
    }

    public Object trySend(Object element) {
        Continuation<Object> receiver;
        synchronized (this) {
            if (closed) {
                // Returns FALSE instead of throwing; send turns that into an exception.
                return Boolean.FALSE;
            }
            items.add(element);
            receiver = waiting;
            waiting = null;
        }
        if (receiver != null) {
            // Waking with TRUE tells the suspended hasNext that an element is ready for next to
            // take.
            receiver.resumeWith(Boolean.TRUE);
        }
        return Boolean.TRUE;
    }

    public Object send(SuspendCallback continuation, Object element) {
        if (trySend(element) != Boolean.TRUE) {
            // A RuntimeException cause is rethrown as it is. Any other cause, including null, is
            // replaced by a ClosedSendChannelException.
            Throwable cause = closeCause;
            throw cause instanceof RuntimeException ? (RuntimeException) cause
                    : new ClosedSendChannelException("Channel was closed");
        }
        return Unit.INSTANCE;
    }

    /** TRUE when an element is ready, FALSE when closed and drained, else suspends. */
    @SuppressWarnings("unchecked")
    synchronized Object awaitElement(Continuation<? super Boolean> continuation) {
        // Buffered elements are still delivered after close, so a receiver drains the buffer
        // before it sees the end.
        if (!items.isEmpty()) {
            return Boolean.TRUE;
        }
        if (closed) {
            // After the buffer drains, a close with a cause makes hasNext throw that cause, while
            // a plain close reports FALSE.
            if (closeCause != null) {
                ResultKt.throwOnFailure(ResultKt.createFailure(closeCause));
            }
            return Boolean.FALSE;
        }
        // Parks the receiver. trySend or closeOrCancel later clears this field and resumes the
        // continuation.
        waiting = (Continuation<Object>) continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    synchronized Object take() {
        if (items.isEmpty()) {
            // A call to next without a hasNext that returned TRUE can hit an empty buffer and
            // fails here.
            throw new NoSuchElementException("Channel is empty");
        }
        return items.removeFirst();
    }
}
