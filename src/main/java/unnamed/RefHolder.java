/*
 * Holds one object reference, final and set at construction.
 */
package unnamed;

/** Holds a reference to a shared object. */
public final class RefHolder {
    public final Object holder;

    public RefHolder(Object holder) {
        this.holder = holder;
    }
}
