/*
 * Holds one final reference to the dispatcher whose listener receives the forwarded events.
 */
package unnamed;

/** Forwards events to its owner's listener (DispatchRunnable kinds 17, 18; ResultRunnable). */
public final class TaskHolder {
    public final ListenerEventDispatcher owner;

    public TaskHolder(ListenerEventDispatcher owner) {
        this.owner = owner;
    }
}
