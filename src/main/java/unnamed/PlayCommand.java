/*
 * Runnable that calls play or pause on the dispatcher's player on whichever thread runs it, so the
 * caller picks the thread.
 */
package unnamed;

/** Kind 1 plays, any other kind pauses. */
public final class PlayCommand implements Runnable {
    public final CommandDispatcher dispatcher;
    public final int kind;

    public PlayCommand(CommandDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            dispatcher.player.play();
        } else {
            dispatcher.player.pause();
        }
    }
}
