package unnamed;

/**
 * Immutable holder of a single int, exposed through IntValued.
 */
public final class IntHolder implements IntValued {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
