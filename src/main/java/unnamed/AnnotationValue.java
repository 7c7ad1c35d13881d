package unnamed;

/** A class-literal annotation argument. */
public interface AnnotationValue {
}
