/*
 * Lookup of a registered loader by its model and data classes.
 */
package unnamed;

/** Finds the loader registered for a model and data class. */
public interface FetchContext {
    DataFetcher build(Class<?> modelClass, Class<?> dataClass);
}
