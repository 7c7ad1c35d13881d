package unnamed;

/**
 * Element type of the React host's package list; the library packages implement it.
 */
public interface AppPackage {
}
