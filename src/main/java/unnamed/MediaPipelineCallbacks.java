package unnamed;

/**
 * Callbacks keyed by PipelineKey. chain returns callbacks for a given context and key.
 */
public interface MediaPipelineCallbacks {
    void attach(PipelineKey key, PipelineContext context, PipelineKey targetKey);

    MediaPipelineCallbacks chain(PipelineContext context, PipelineKey key);

    void flush();

    PipelineState createState(PipelineKey key);

    void bindEvent(PipelineKey key, EventBinding binding);

    void setValue(PipelineKey key, Object obj);
}
