/*
 * Holds the state of one decode and answers two lookups. getLoadPath walks the decoder pairs for a
 * data class and returns the first resource class that the transcoder pairs can carry to the
 * transcode class. getEncoder picks a transformation by class assignability. The providers and
 * classes are public fields set from outside, and they must be assigned before either lookup runs.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What one decode needs: the model, target classes, size, options and where to look things up. */
public final class ModelLoaderContext {
    public RegistryProvider registryProvider;
    public DiskCacheProvider diskCacheProvider;
    public Object model;
    public Class resourceClass;
    public Class transcodeClass;
    public int width;
    public int height;
    public Object options;
    public Object signature;
    public Object priority;
    /**
     * The same list object is returned by getSourceKeys, so callers that change it change this
     * context.
     */
    public final List<ItemHolder> sourceKeys = new ArrayList<>();
    /**
     * HashMap iteration order is not fixed, so when several keys match one resource class, which
     * value getEncoder returns is not fixed either.
     */
    public final Map<Class, EncoderInfo> transformations = new HashMap<>();

    public List<ItemHolder> getSourceKeys() {
        return this.sourceKeys;
    }

    /** Non-null when dataClass decodes to the resource class and that reaches the transcode class. */
    public Object getLoadPath(Class dataClass) {
        ModelRegistry registry = this.registryProvider.getRegistry();
        // Candidates arrive in decoder registration order without duplicates. The first one that
        // is already a transcodeClass, or that some transcoder pair leads to, wins.
        for (Object resource : registry.decoderRegistry.getResourceClasses(dataClass, this.resourceClass)) {
            if (!registry.transcoderRegistry.getTranscodeClasses((Class) resource, this.transcodeClass).isEmpty()) {
                return resource;
            }
        }
        // Null means no registered decoder and transcoder chain links dataClass to the target
        // classes.
        return null;
    }

    /** The transformation registered for the resource class or a supertype, else UNIT. */
    public EncoderInfo getEncoder(Class resourceClass) {
        for (Map.Entry<Class, EncoderInfo> entry : this.transformations.entrySet()) {
            if (entry.getKey().isAssignableFrom(resourceClass)) {
                return entry.getValue();
            }
        }
        return EncoderInfo.UNIT;
    }

    /** Gives the registry and the byte-array pool used by cache keys. */
    public static final class RegistryProvider {
        public final ModelRegistry registry;
        public final Object arrayPool;

        public RegistryProvider(ModelRegistry registry, Object arrayPool) {
            this.registry = registry;
            this.arrayPool = arrayPool;
        }

        public ModelRegistry getRegistry() {
            return this.registry;
        }
    }

    /** Gives the disk cache of transformed resources. */
    public interface DiskCacheProvider {
        DiskCache getDiskCache();
    }

    /** Cached files by key; get returns null on a miss. */
    public interface DiskCache {
        File get(CacheLookupKey key);
    }
}
