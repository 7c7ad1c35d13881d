/*
 * An AppPackage whose only state is an integer kind fixed at construction.
 */
package unnamed;

/** One of several packages of the host's package list; kind tells them apart. */
public final class ComponentPackage implements AppPackage {
    public final int kind;

    public ComponentPackage(int kind) {
        this.kind = kind;
    }
}
