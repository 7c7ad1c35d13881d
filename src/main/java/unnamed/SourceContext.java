package unnamed;

/** A data source that media is read from. */
public interface SourceContext {
}
