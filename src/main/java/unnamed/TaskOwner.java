/*
 * Contract exposing a queue that accepts runnable actions for later execution.
 */
package unnamed;

/** Owns a queue of actions. */
public interface TaskOwner {
    Queue queue();

    interface Queue {
        void enqueue(Runnable action);
    }
}
