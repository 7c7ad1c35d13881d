/*
 * Single-method factory that is given the ComponentScope to build one component from.
 */
package unnamed;

/** Builds a component from its container. */
public interface InstanceFactory {
    Object create(ComponentScope container);
}
