package unnamed;

/** Owner of a source shown through a SourceView. */
public interface SourceOwner {
}
