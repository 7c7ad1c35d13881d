/*
 * Keeps the image-loading registrations: a model-loader factory behind a lock, and two lists of
 * class pairs, one for decoders and one for transcoders. Both lists are queried by assignability
 * rather than exact class. resourceClassCache holds an atomic key slot and an indexed map for
 * remembered lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Image-loading registry: model loaders, decoders and transcoders, and a lookup cache. */
public final class ModelRegistry {
    /** first: AtomicReference to a reusable ClassTripleKey; second: IndexedMap of found classes. */
    public final DualHolder resourceClassCache = new DualHolder(new AtomicReference<ClassTripleKey>(), new IndexedMap());
    /** first: the LoaderFactory. */
    public final DualHolder loaderRegistry = new DualHolder(new LoaderFactory(), null);
    public final ClassPairs decoderRegistry = new ClassPairs();
    public final ClassPairs transcoderRegistry = new ClassPairs();

    public List getModelLoaders(Object model) {
        LoaderFactory loaders = (LoaderFactory) this.loaderRegistry.first;
        // Locks on the holder, so model-loader lookups are serialised with any other code that
        // synchronises on loaderRegistry.
        synchronized (this.loaderRegistry) {
            return loaders.getModelLoaders(model);
        }
    }

    /** Registered (from, to) class pairs, e.g. data to resource or resource to transcode. */
    public static final class ClassPairs {
        /**
         * Kept in append order and never deduplicated. Every method locks on the ClassPairs
         * instance.
         */
        private final ArrayList<Class[]> pairs = new ArrayList<>();

        public synchronized void append(Class from, Class to) {
            this.pairs.add(new Class[]{from, to});
        }

        /** The resource classes decodable from dataClass that are resourceClass or below it. */
        public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
            ArrayList<Class> result = new ArrayList<>();
            for (Class[] pair : this.pairs) {
                // A pair matches when its from class is dataClass or a supertype of it and its to
                // class is resourceClass or a subtype of it. For example, a pair (Object, Bitmap)
                // registered twice, with dataClass InputStream and resourceClass Object, adds
                // Bitmap once.
                if (pair[0].isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(pair[1]) && !result.contains(pair[1])) {
                    result.add(pair[1]);
                }
            }
            return result;
        }

        /** [transcodeClass] if resourceClass already is one or a transcoder reaches it, else empty. */
        public synchronized List getTranscodeClasses(Class resourceClass, Class transcodeClass) {
            // A resource already of the target type needs no transcoder. The result is always
            // empty or the single requested class, never the pair's own to class.
            if (transcodeClass.isAssignableFrom(resourceClass)) {
                return Collections.singletonList(transcodeClass);
            }
            for (Class[] pair : this.pairs) {
                // The first matching pair is enough, because only the existence of a route is
                // reported.
                if (pair[0].isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(pair[1])) {
                    return Collections.singletonList(transcodeClass);
                }
            }
            return Collections.emptyList();
        }
    }
}
