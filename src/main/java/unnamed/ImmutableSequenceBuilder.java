/*
 * Collects items in order and builds an ArraySequence from them.
 */
package unnamed;

import java.util.ArrayList;

/** Collects items for an ArraySequence. */
public final class ImmutableSequenceBuilder {
    private final ArrayList items = new ArrayList();

    public ImmutableSequenceBuilder add(Object item) {
        this.items.add(item);
        return this;
    }

    public ArraySequence build() {
        // toArray makes a new array, so later adds do not reach an already built sequence.
        return new ArraySequence(this.items.toArray());
    }
}
