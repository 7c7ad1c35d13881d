/*
 * Finds a disk-cached file for a load and starts a fetcher on it. startNext works out the resource
 * classes reachable from the model that can be transcoded to the target, and caches them in the
 * registry. It then walks each source key and resource class pair, queries the disk cache under
 * the matching key, and on a hit tries the file's model loaders. Its indices persist between
 * calls, so each call resumes where the last one stopped. The fetcher answers through onSuccess or
 * onError, which forward to loadPathProvider.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ModelLoadGenerator implements FetcherGenerator, ResultCallback {
    public final DataCallbacks loadPathProvider;
    public final ModelLoaderContext modelLoader;
    /**
     * Starts at -1 so the first increment selects index 0.
     */
    public int resourceClassIndex;
    public int sourceIdIndex;
    public CacheLookupKey resourceKey;
    public List loadPaths;
    public int loadPathIndex;
    /**
     * Volatile, so a cancel on another thread reads the most recently built request.
     */
    public volatile LoadRequest loadData;
    public File cacheFile;
    public ItemHolder sourceKey;

    public ModelLoadGenerator(ModelLoaderContext modelLoader, DataCallbacks loadPathProvider) {
        this.resourceClassIndex = -1;
        this.modelLoader = modelLoader;
        this.loadPathProvider = loadPathProvider;
    }

    @Override
    public final boolean startNext() {
        List<ItemHolder> sourceKeys = modelLoader.getSourceKeys();
        boolean startedNext = false;
        if (sourceKeys.isEmpty())
            return false;

        ModelRegistry registry = modelLoader.registryProvider.getRegistry();
        Class modelClass = modelLoader.model.getClass();
        Class resourceClass = modelLoader.resourceClass;
        Class transcodeClass = modelLoader.transcodeClass;
        DualHolder classCache = registry.resourceClassCache;
        // Reuse the cached lookup key if one is available.
        ClassTripleKey lookupKey = (ClassTripleKey) ((AtomicReference) classCache.first).getAndSet(null);
        if (lookupKey == null) {
            lookupKey = new ClassTripleKey(modelClass, resourceClass, transcodeClass);
        } else {
            lookupKey.first = modelClass;
            lookupKey.second = resourceClass;
            lookupKey.third = transcodeClass;
        }
        List resourceClasses;
        synchronized ((IndexedMap) classCache.second) {
            resourceClasses = (List) ((IndexedMap) classCache.second).get(lookupKey);
        }
        ((AtomicReference) classCache.first).set(lookupKey);
        if (resourceClasses == null) {
            // On a miss the list holds each resource class, once, that a decoder yields for some
            // data class of the model and that has a transcode path to transcodeClass.
            ArrayList foundClasses = new ArrayList<>();
            resourceClasses = foundClasses;
            DualHolder loaderRegistry = registry.loaderRegistry;
            ArrayList dataClasses;
            synchronized (loaderRegistry) {
                dataClasses = ((LoaderFactory) loaderRegistry.first).getDataClasses(modelClass);
            }
            for (Class dataClass : (ArrayList<Class>) dataClasses) {
                for (Class candidate : (ArrayList<Class>) registry.decoderRegistry.getResourceClasses(dataClass, resourceClass)) {
                    if (!registry.transcoderRegistry.getTranscodeClasses(candidate, transcodeClass).isEmpty() && !foundClasses.contains(candidate)) {
                        foundClasses.add(candidate);
                    }
                }
            }
            DualHolder resultCache = registry.resourceClassCache;
            List unmodifiableClasses = Collections.unmodifiableList(resourceClasses);
            synchronized ((IndexedMap) resultCache.second) {
                ((IndexedMap) resultCache.second).put(new ClassTripleKey(modelClass, resourceClass, transcodeClass), unmodifiableClasses);
            }
        }

        if (resourceClasses.isEmpty()) {
            // Finding no path ends quietly only when a File was asked for; any other target is an
            // error.
            if (File.class.equals(modelLoader.transcodeClass))
                return false;
            throw new IllegalStateException("Failed to find any load path from " + String.valueOf(modelLoader.model.getClass()) + " to " + modelLoader.transcodeClass);
        }

        while (true) {
            List currentLoaders = loadPaths;
            if (currentLoaders != null && loadPathIndex < currentLoaders.size()) {
                loadData = null;
                // Clearing loadData keeps cancel from reaching a request built earlier. The first
                // loader whose fetcher data class has a load path starts. If none does, false is
                // returned, and the next call finds loadPathIndex at the end and moves to the next
                // pair.
                while (!startedNext && loadPathIndex < loadPaths.size()) {
                    ModelLoaderEntry loader = (ModelLoaderEntry) loadPaths.get(loadPathIndex++);
                    loadData = loader.buildLoadData(cacheFile, modelLoader.width, modelLoader.height, modelLoader.options);
                    if (loadData != null && modelLoader.getLoadPath(loadData.fetcher.getDataClass()) != null) {
                        loadData.fetcher.loadData(modelLoader.priority, this);
                        startedNext = true;
                    }
                }

                return startedNext;
            }

            // The resource class varies fastest: with 2 source keys and 3 classes the order is
            // (0,0), (0,1), (0,2), (1,0), (1,1), (1,2), then false.
            resourceClassIndex++;
            if (resourceClassIndex >= resourceClasses.size()) {
                sourceIdIndex++;
                if (sourceIdIndex >= sourceKeys.size()) {
                    return false;
                }

                resourceClassIndex = 0;
            }

            ItemHolder sourceKey = sourceKeys.get(sourceIdIndex);
            Class dataClass = (Class) resourceClasses.get(resourceClassIndex);
            EncoderInfo encoder = modelLoader.getEncoder(dataClass);
            ModelLoaderContext helper = modelLoader;
            resourceKey = new CacheLookupKey(helper.registryProvider.arrayPool, sourceKey, helper.signature, helper.width, helper.height, encoder, dataClass, helper.options);
            cacheFile = helper.diskCacheProvider.getDiskCache().get(resourceKey);
            // On a miss the loop just advances; on a hit the source key is kept for onSuccess and
            // the file's loaders replace the old list.
            if (cacheFile != null) {
                this.sourceKey = sourceKey;
                loadPaths = modelLoader.registryProvider.getRegistry().getModelLoaders(cacheFile);
                loadPathIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        LoadRequest loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final void onSuccess(Object data) {
        loadPathProvider.onDataFetcherReady(sourceKey, data, loadData.fetcher, 4, resourceKey);
    }

    @Override
    public final void onError(Exception e) {
        loadPathProvider.onDataFetcherFailed(resourceKey, e, loadData.fetcher, 4);
    }
}
