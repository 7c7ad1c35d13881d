/*
 * Plain holder for a record class, two annotation arrays and its properties; the arrays are stored
 * as given, not copied, so later changes to them show through.
 */
package unnamed;

/** Describes a record class: its annotations and properties. */
public final class RecordDescriptor {
    public final Class recordClass;
    public final ClassAnnotation[] classAnnotations;
    public final RecordProperty[] properties;
    public final ClassAnnotation[] annotations;

    public RecordDescriptor(Class recordClass, ClassAnnotation[] classAnnotations, RecordProperty[] properties, ClassAnnotation[] annotations) {
        this.recordClass = recordClass;
        this.classAnnotations = classAnnotations;
        this.properties = properties;
        this.annotations = annotations;
    }
}
