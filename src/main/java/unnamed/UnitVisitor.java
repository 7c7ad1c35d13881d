/*
 * Visitor whose visit always throws IllegalStateException naming the descriptor, meant for places
 * where a constructor descriptor must not appear.
 */
package unnamed;

public final class UnitVisitor extends DescriptorVisitor {
    public UnitVisitor(int kind, Object receiver) {
        super(kind, receiver);
    }

    @Override
    public final Object visit(Descriptor descriptor, Object context) {
        throw new IllegalStateException("No constructors should appear here: " + descriptor);
    }
}
