package unnamed;

/** Identifies the class an annotation argument refers to. */
public interface MetadataContext {
}
