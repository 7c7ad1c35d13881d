package unnamed;

/** A model loader: builds the load request for a model, or null if it cannot. */
public interface ModelLoaderEntry {
    LoadRequest buildLoadData(Object model, int width, int height, Object options);
}
