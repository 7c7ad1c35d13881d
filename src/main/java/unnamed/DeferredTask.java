/*
 * A single no-argument unit of work, to be run at a later time.
 */
package unnamed;

/** Work posted to run later. */
public interface DeferredTask {
    void execute();
}
