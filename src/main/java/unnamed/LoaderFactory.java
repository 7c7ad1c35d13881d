/*
 * Synchronized registry of triples (model class, data class, loader) kept in insertion order.
 * Every query scans all entries, so results follow registration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Registered model loaders with their model and data classes. */
public final class LoaderFactory {
    private final ArrayList<Object[]> entries = new ArrayList<>();

    public synchronized void append(Class modelClass, Class dataClass, ModelLoaderEntry loader) {
        this.entries.add(new Object[]{modelClass, dataClass, loader});
    }

    /** Data classes of the loaders that accept modelClass, without duplicates. */
    public synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList<Class> result = new ArrayList<>();
        for (Object[] entry : this.entries) {
            // Matches when the registered model class is modelClass or one of its supertypes; for
            // example, a loader registered for Object matches String.
            if (((Class) entry[0]).isAssignableFrom(modelClass) && !result.contains(entry[1])) {
                result.add((Class) entry[1]);
            }
        }
        return result;
    }

    public synchronized List getModelLoaders(Object model) {
        ArrayList<ModelLoaderEntry> result = new ArrayList<>();
        for (Object[] entry : this.entries) {
            // Tests the model instance rather than its class, so a null model matches no entry.
            // Unlike getDataClasses, a loader registered twice is returned twice.
            if (((Class) entry[0]).isInstance(model)) {
                result.add((ModelLoaderEntry) entry[2]);
            }
        }
        return result;
    }
}
