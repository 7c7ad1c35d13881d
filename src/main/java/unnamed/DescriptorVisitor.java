/*
 * Base class for descriptor visitors; each visit takes a descriptor and a context value and
 * returns a result.
 */
package unnamed;

/** Visits declaration descriptors; kind and receiver select the subclass's job. */
public abstract class DescriptorVisitor {
    public final int kind;
    public final Object receiver;

    public DescriptorVisitor(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    public abstract Object visit(Descriptor descriptor, Object context);
}
