/*
 * Casts each event to AudioEvent and hands it the stored int and boolean to update its common
 * fields.
 */
package unnamed;

public final class IntBoolConsumer implements EventConsumer {

    public final boolean flag;
    public final int value;

    public IntBoolConsumer(int value, boolean flag) {
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void accept(Object event) {
        ((AudioEvent) event).updateCommonFields(this.value, this.flag);
    }
}
