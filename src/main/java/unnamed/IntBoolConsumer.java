package unnamed;

public final class IntBoolConsumer implements EventConsumer {

    public final boolean flag;
    public final int value;

    public IntBoolConsumer(int n, boolean bl) {
        this.flag = bl;
        this.value = n;
    }

    /**
     * Passes the stored int and flag to the event; throws ClassCastException for non-AudioEvent
     * input.
     */
    @Override
    public final void accept(Object o) {
        int i = this.value;
        ((AudioEvent) o).updateCommonFields(i, this.flag);
    }
}
