package unnamed;

/** Factory of the request-manager tree nodes held by the retriever's cache. */
public final class TreeNodeFactory {
}
