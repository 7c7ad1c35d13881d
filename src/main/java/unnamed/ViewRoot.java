package unnamed;

/** The scene root a view transition runs in. */
public interface ViewRoot {
}
