/*
 * Callback pair: visit takes one value per call, and visitEnd marks that no more values follow.
 */
package unnamed;

/** Visits the elements of an array annotation argument. */
public interface ValueVisitor {
    void visit(Object value);

    void visitEnd();
}
