/*
 * Tracks whether the session link is up and which commands are available; a custom command gets
 * back a result that is already finished.
 */
package unnamed;

/**
 * The controller's link to its session. Stand-in for the remote connection: commands are answered
 * with success while connected.
 */
public class ControllerImpl {
    public boolean connected;
    public CommandSet availableCommands = CommandSet.EMPTY;

    public boolean isConnected() {
        return connected;
    }

    public ListenableResult sendCustomCommand(CustomCommand command) {
        // The result code is 0 while connected and -100 otherwise; the command itself is never
        // looked at.
        return FutureUtils.immediate(new SessionResult(connected ? 0 : -100));
    }
}
