package unnamed;

/**
 * Mutable holder of a single int, exposed through IntValued.
 */
public final class IntHolder implements IntValued {
    public int value;

    public IntHolder() {
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
