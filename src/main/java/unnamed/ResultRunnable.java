/*
 * Delivers a deferred view event to the event listener of the holder's owner when run. Kind 0
 * reports the event's end and any other kind its start. The pair's first element is passed as an
 * Integer and its second as the ViewEvent.
 */
package unnamed;

import android.util.Pair;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final TaskHolder holder;
    public final Pair pair;

    public ResultRunnable(TaskHolder taskHolder, Pair pair, int kind) {
        this.kind = kind;
        this.holder = taskHolder;
        this.pair = pair;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.holder.owner.eventListener.onEventEnd((Integer) this.pair.first, (ViewEvent) this.pair.second);
                return;
            default:
                this.holder.owner.eventListener.onEventStart((Integer) this.pair.first, (ViewEvent) this.pair.second);
                return;
        }
    }
}
