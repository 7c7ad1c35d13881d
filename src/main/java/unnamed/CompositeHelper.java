/*
 * Holds a source object and mutable queue, playing, reading, current and timeline fields, all
 * without locking. The rpc side answers at once with a copied reply bundle or a failed task, and
 * it turns error or null replies into IOExceptions. The queue side finds the entry that matches
 * the player's current period and keeps current filled from playing when a timeline arrives.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;

/**
 * Two roles. As the messaging rpc channel, source is the AppInfo. As the analytics period-queue
 * tracker, queue/playing/reading/current follow the player's media periods and source is the
 * PeriodInfo used to resolve the current one.
 */
public final class CompositeHelper {
    public Object source;
    public Object queue = ImmutableItemList.EMPTY;
    public Object playing;
    public Object reading;
    public Object current;
    public Object timeline;

    public CompositeHelper(Object source) {
        this.source = source;
    }

    /** Play services rpc; without the service the request fails with SERVICE_NOT_AVAILABLE. */
    public PendingTask send(String senderId, Bundle extras, boolean serviceAvailable) {
        // A null sender id fails the same way as an unavailable service.
        if (!serviceAvailable || senderId == null) {
            return PendingTask.failed(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        // Copying leaves the caller's extras bundle unchanged while the reply adds the sender.
        Bundle reply = new Bundle(extras);
        reply.putString("sender", senderId);
        return PendingTask.of(reply);
    }

    static Object checkReply(Object reply) throws IOException {
        // An error string in the reply becomes the IOException message.
        if (reply instanceof Bundle && ((Bundle) reply).getString("error") != null) {
            throw new IOException(((Bundle) reply).getString("error"));
        }
        // A null reply is treated the same as an unavailable service.
        if (reply == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return reply;
    }

    /** The queue entry the player is in now, else the playing one when the queue is not empty. */
    public static ViewEvent resolveCurrent(PlayerState player, ImmutableItemList queue, ViewEvent playing, PeriodInfo period) {
        Object uid = player.getCurrentPeriodUid();
        // The first entry whose period uid equals the player's wins, and entries without a uid
        // never match.
        for (Object entry : queue) {
            if (((ViewEvent) entry).periodUid != null && ((ViewEvent) entry).periodUid.equals(uid)) {
                return (ViewEvent) entry;
            }
        }
        // With no match, playing is the fallback only when the queue has entries; an empty queue
        // gives null.
        return queue.isEmpty() ? null : playing;
    }

    public void update(Object timeline) {
        this.timeline = timeline;
        // current is filled only when it is unset, so an existing current entry survives a
        // timeline change.
        if (current == null && !((ImmutableItemList) queue).isEmpty()) {
            current = playing;
        }
    }
}
