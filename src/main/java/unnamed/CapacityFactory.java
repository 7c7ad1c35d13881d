package unnamed;

/** Kind 21: the empty request-manager tree node of the application manager. */
public final class CapacityFactory {
    public final int kind;

    public CapacityFactory(int kind) {
        this.kind = kind;
    }
}
