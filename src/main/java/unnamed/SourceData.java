package unnamed;

/** Data of a source, wrapped by SourceDataWrapper. */
public interface SourceData {
}
