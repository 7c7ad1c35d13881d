/*
 * Holds one ComponentHost reference fixed at construction and adds no behaviour of its own.
 */
package unnamed;

/** Adapter around a component host. */
public final class ComponentHostAdapter {
    public final ComponentHost host;

    public ComponentHostAdapter(ComponentHost host) {
        this.host = host;
    }
}
