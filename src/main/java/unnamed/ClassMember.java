/*
 * Immutable name wrapper whose toString returns the bare name, so it can be concatenated or logged
 * as it is.
 */
package unnamed;

/** A named member, e.g. an annotation argument. */
public final class ClassMember {
    private final String name;

    public ClassMember(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
