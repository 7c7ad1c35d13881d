/*
 * Gathers the string elements of an array argument in visit order. At visitEnd it writes them as a
 * new array into the MetadataHolder held as the owner's adapterTarget.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects the string elements of an array argument and hands them to the owner's holder at the
 * end; kind 0 is "data"/"filePartClassNames", kind 1 is "strings". Other elements are skipped.
 */
public final class ParsedValueVisitor implements ValueVisitor {
    public final MultiRoleAdapter owner;
    public final int kind;
    /**
     * Not cleared at visitEnd, so a second visitEnd writes the same elements again.
     */
    private final ArrayList<String> collected = new ArrayList<>();

    public ParsedValueVisitor(MultiRoleAdapter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void visit(Object value) {
        if (value instanceof String) {
            collected.add((String) value);
        }
    }

    @Override
    public void visitEnd() {
        // The owner's target must be a MetadataHolder, or the cast throws ClassCastException.
        MetadataHolder holder = (MetadataHolder) owner.adapterTarget;
        // Any kind other than 0 writes strings. Each visitEnd replaces the field, and no strings
        // gives an empty array rather than null.
        if (kind == 0) {
            holder.data = collected.toArray(new String[0]);
        } else {
            holder.strings = collected.toArray(new String[0]);
        }
    }
}
