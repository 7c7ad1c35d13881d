package unnamed;

/**
 * Callbacks keyed by ClassMember. chain returns callbacks for a given context and key.
 */
public interface MediaPipelineCallbacks {
    void attach(ClassMember key, MetadataContext context, ClassMember targetKey);

    MediaPipelineCallbacks chain(MetadataContext context, ClassMember key);

    void flush();

    ValueVisitor createState(ClassMember key);

    void bindEvent(ClassMember key, AnnotationValue binding);

    void setValue(ClassMember key, Object obj);
}
