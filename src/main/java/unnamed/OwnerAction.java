/*
 * Runnable tagging a TaskOwner with an int kind, both fixed at construction, so one class can
 * stand for several queued actions.
 */
package unnamed;

/** An action queued on its owner's queue; kind tells the actions apart. */
public final class OwnerAction implements Runnable {
    public final int kind;
    public final TaskOwner owner;

    public OwnerAction(int kind, TaskOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
