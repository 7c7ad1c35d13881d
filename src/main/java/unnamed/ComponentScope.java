package unnamed;

/** The component container a factory builds from. */
public interface ComponentScope {
}
