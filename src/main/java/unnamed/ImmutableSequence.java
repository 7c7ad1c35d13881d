/*
 * Base for unmodifiable lists; builder returns a fresh ImmutableSequenceBuilder on each call.
 */
package unnamed;

import java.util.AbstractList;

/** An unmodifiable list. */
public abstract class ImmutableSequence extends AbstractList {
    public static ImmutableSequenceBuilder builder() {
        return new ImmutableSequenceBuilder();
    }
}
