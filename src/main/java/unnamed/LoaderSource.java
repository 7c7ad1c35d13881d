package unnamed;

/** Marker for sources of loaders. */
public interface LoaderSource {
}
