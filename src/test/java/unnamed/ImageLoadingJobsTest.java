/*
 * Checks an image-loading pipeline under Robolectric: request managers tied to application and
 * activity lifecycles, a generator that finds source data in a disk cache and hands it to
 * callbacks, a size-tracked memory cache that recycles items on the main looper, digest-based
 * option keys and bitmap helpers. Each test builds its own registry, context or tracker, so
 * nothing carries over between tests. ctx fills the fields a generator reads: a registry, a String
 * model, the resource and transcode classes, a priority and a single source key.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import java.io.File;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadingJobsTest {
    /**
     * An empty key type, used only by identity, both as a source key and as the key of a loader's
     * request.
     */
    static class Key implements ItemHolder {}

    @Test public void requestManagers() {
        RequestManagerRetriever r = new RequestManagerRetriever();
        // The application context yields one manager, and later calls return the same one.
        RequestManager app = r.get(RuntimeEnvironment.getApplication());
        assertSame(app, r.get(RuntimeEnvironment.getApplication()));
        ActivityController<FragmentActivityCompat> c = Robolectric.buildActivity(FragmentActivityCompat.class).setup();
        // An activity gets its own manager, which is started once the activity is set up and
        // returned again on repeat calls.
        RequestManager m = r.get(c.get());
        assertNotSame(app, m);
        assertTrue(m.started);
        assertSame(m, r.get(c.get()));
        // Pausing and stopping the activity stops the manager; after destroy, get returns null,
        // the manager is destroyed and the retriever's map is empty.
        c.pause().stop();
        assertFalse(m.started);
        c.destroy();
        assertNull(r.get(c.get()));
        assertTrue(m.destroyed);
        assertTrue(r.mapTask.cache.isEmpty());
    }

    static ModelLoaderContext ctx(ModelRegistry reg, Class transcode, Key sk) {
        ModelLoaderContext c = new ModelLoaderContext();
        c.registryProvider = new ModelLoaderContext.RegistryProvider(reg, null);
        c.model = "a.png"; c.resourceClass = Object.class; c.transcodeClass = transcode;
        c.priority = "HIGH"; c.sourceKeys.add(sk);
        return c;
    }

    @Test public void diskCacheGenerator() throws Exception {
        List<Object> log = new ArrayList<>();
        LoadRequest.Fetcher fetcher = new LoadRequest.Fetcher() {
            public Class getDataClass() { return ByteBuffer.class; }
            public void loadData(Object priority, ResultCallback cb) { log.add(priority); }
            public void cancel() {}
        };
        ModelRegistry reg = new ModelRegistry();
        // New loaders are appended to the factory held as the registry's first entry.
        LoaderFactory lf = (LoaderFactory) reg.loaderRegistry.first;
        // The String loader yields null while the File loader yields a request with the test
        // fetcher; the cached entry is a File, and the log below shows that fetcher being used.
        lf.append(String.class, ByteBuffer.class, (m, w, h, o) -> null);
        lf.append(File.class, ByteBuffer.class, (m, w, h, o) -> new LoadRequest(new Key(), fetcher));
        // A ByteBuffer-to-Bitmap decoder is what makes Bitmap a reachable transcode class for
        // ByteBuffer data.
        reg.decoderRegistry.append(ByteBuffer.class, Bitmap.class);
        File f = File.createTempFile("img", ".bin");
        Key sk = new Key();
        ModelLoaderContext c = ctx(reg, Bitmap.class, sk);
        // The disk cache returns f for every key, so the generator always finds cached data.
        c.diskCacheProvider = () -> k -> f;
        DataCallbacks cbs = new DataCallbacks() {
            public void onDataFetcherReady(ItemHolder s, Object d, LoadRequest.Fetcher fe, int ds, CacheLookupKey k) { log.add(s); log.add(d); log.add(fe); log.add(ds); log.add(k); }
            public void onDataFetcherFailed(CacheLookupKey k, Exception e, LoadRequest.Fetcher fe, int ds) {}
        };
        ModelLoadGenerator g = new ModelLoadGenerator(c, cbs);
        // startNext starts the fetcher, which logs the priority "HIGH" first.
        assertTrue(g.startNext());
        byte[] bytes = {1, 2};
        // onSuccess reports the source key, the data, the fetcher, data source 4 and a newly built
        // resource key, in that order, to onDataFetcherReady.
        g.onSuccess(bytes);
        assertNotNull(g.resourceKey);
        assertEquals(List.of("HIGH", sk, bytes, fetcher, 4, g.resourceKey), log);
        c.diskCacheProvider = () -> k -> null;
        // With a disk cache that finds nothing, startNext returns false.
        assertFalse(new ModelLoadGenerator(c, cbs).startNext());
        // No load path: a File target yields false, any other throws.
        assertFalse(new ModelLoadGenerator(ctx(new ModelRegistry(), File.class, sk), cbs).startNext());
        // The message is built from the model class, String, and the requested transcode class.
        try { new ModelLoadGenerator(ctx(new ModelRegistry(), Drawable.class, sk), cbs).startNext(); fail(); } catch (IllegalStateException e) {
            assertEquals("Failed to find any load path from class java.lang.String to class android.graphics.drawable.Drawable", e.getMessage());
        }
    }

    @Test public void memoryCache() {
        List<String> log = new ArrayList<>();
        // An item of size 2048 that logs each time it is recycled.
        SizedItem it = new SizedItem() { public int getSize() { return 2048; } public void recycle() { log.add("recycled"); } };
        SizeTracker t = new SizeTracker(10000);
        assertEquals(2048, t.sizeOf(it));
        // A null item counts as size 1.
        assertEquals(1, t.sizeOf(null));
        // Without an owner, onUpdate recycles nothing; with an owner, the recycle is posted to the
        // main looper, so the log stays empty until the looper is idled and then holds exactly one
        // entry.
        t.onUpdate(new Key(), it);
        t.owner = new TrackerOwner();
        t.onUpdate(new Key(), it);
        assertTrue(log.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[recycled]", log.toString());
    }

    @Test public void optionCacheKey() throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256"), want = MessageDigest.getInstance("SHA-256");
        MultiRoleAdapter a = new MultiRoleAdapter(12);
        // Together the two calls must produce exactly "k" followed by 258 as four big-endian bytes
        // 0, 0, 1, 2; the call with null adds no second copy of the key.
        a.update("k".getBytes(), 258, md);
        a.update("k".getBytes(), null, md);
        want.update(new byte[]{'k', 0, 0, 1, 2});
        assertArrayEquals(want.digest(), md.digest());
    }

    @Test public void bitmapHelpers() {
        // Mode 0 with a limit of 1000: 4000x3000 scales to 1000x750, keeping the 4:3 ratio, while
        // 800x600 is already within the limit and keeps its size.
        TaskDispatcher d = new TaskDispatcher(0, new ImageResizeConfig(1000));
        Bitmap o = (Bitmap) d.apply(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888));
        assertEquals(1000, o.getWidth()); assertEquals(750, o.getHeight());
        o = (Bitmap) d.apply(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));
        assertEquals(800, o.getWidth()); assertEquals(600, o.getHeight());
        // A lone LinkedEntry points to itself both ways, forming an empty circular list.
        LinkedEntry e = new LinkedEntry(null);
        assertSame(e, e.next); assertSame(e, e.prev);
    }
}
