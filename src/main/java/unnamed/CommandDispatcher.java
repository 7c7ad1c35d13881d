/*
 * Bound to one player state. dispatch runs the command immediately on the calling thread, whatever
 * its code, controller or origin.
 */
package unnamed;

/** Runs player commands for controllers. */
public final class CommandDispatcher {
    public final PlayerState player;

    public CommandDispatcher(PlayerState player) {
        this.player = player;
    }

    public void dispatch(int commandCode, PlayCommand command, ControllerInfo controller, boolean fromMediaButton) {
        command.run();
    }
}
