package unnamed;

/** The name ServiceAdapter and TaskDispatcher use for an ExtractorFactory. */
public interface ExtractorsSource extends ExtractorFactory {
}
