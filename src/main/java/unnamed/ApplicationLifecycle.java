/*
 * Immutable holder of a lifecycle kind number set at construction.
 */
package unnamed;

/** Kind 13: the application-wide request lifecycle, always started. */
public final class ApplicationLifecycle {
    public final int kind;

    public ApplicationLifecycle(int kind) {
        this.kind = kind;
    }
}
