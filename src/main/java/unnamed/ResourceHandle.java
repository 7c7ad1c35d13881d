/*
 * Callback interface: execute runs the work and returns its outcome.
 */
package unnamed;

/** A unit of work run against a held resource. */
public interface ResourceHandle {
    Object execute();
}
