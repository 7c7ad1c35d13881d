/*
 * Robolectric tests for the StreamVideoThumbnail module. Only createVideoThumbnails is exported to
 * JavaScript. A mixed batch settles the promise once, with one entry per input in input order.
 * Each entry holds either a written image file and its size, or an error message.
 */
package com.velrolio;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.net.Uri;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meldera.app.MainApplication;
import com.meldera.app.TestPromise;
import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import unnamed.ReactHostHolder;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailsTest {
    final StreamVideoThumbnailModule m;

    public ThumbnailsTest() {
        ReactHostHolder.host = null;
        m = (StreamVideoThumbnailModule) ((MainApplication) RuntimeEnvironment.getApplication()).getReactHost()
                .getNativeModule("StreamVideoThumbnail");
    }

    @Test
    public void onlyCreateVideoThumbnailsIsExported() {
        assertEquals("StreamVideoThumbnail", m.getName());
        List<String> exported = new ArrayList<>();
        // Walks the class and every superclass, so inherited @ReactMethod methods are counted too.
        for (Class<?> c = m.getClass(); c != null; c = c.getSuperclass())
            for (Method method : c.getDeclaredMethods())
                if (method.isAnnotationPresent(ReactMethod.class)) exported.add(method.getName());
        assertEquals(Arrays.asList("createVideoThumbnails"), exported);
    }

    @Test
    public void oneSettlementForTheWholeBatch() throws Exception {
        // Shadow frames: a.mp4 at time 0 (4x3), and b.mp4 at 2000000 µs, which is the 2000 ms
        // asked for below (6x2).
        ShadowMediaMetadataRetriever.addFrame("/v/a.mp4", 0, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addFrame("/v/b.mp4", 2000000, Bitmap.createBitmap(6, 2, Bitmap.Config.ARGB_8888));
        JavaOnlyMap b = new JavaOnlyMap();
        b.putString("url", "file:///v/b.mp4");
        b.putDouble("timeMs", 2000);
        JavaOnlyArray in = new JavaOnlyArray();
        in.pushString("/v/a.mp4");
        in.pushMap(b);
        // This path has no registered frame, so it yields an error entry instead of failing the
        // batch.
        in.pushString("/v/missing.mp4");
        // An empty map has no url.
        in.pushMap(new JavaOnlyMap());
        TestPromise p = new TestPromise();
        m.createVideoThumbnails(in, p);
        assertTrue(p.await(10));
        // The extra wait lets a late second settlement show up in the count.
        Thread.sleep(200);
        assertEquals(1, p.settled);
        ReadableArray r = (ReadableArray) p.value;
        assertEquals(4, r.size());
        int[][] sizes = {{4, 3}, {6, 2}};
        for (int i = 0; i < 2; i++) {
            ReadableMap t = r.getMap(i);
            // Each successful entry's uri points to a non-empty file.
            assertTrue(new File(Uri.parse(t.getString("uri")).getPath()).length() > 0);
            assertArrayEquals(sizes[i], new int[]{t.getInt("width"), t.getInt("height")});
        }
        assertEquals("No frame at 0 ms", r.getMap(2).getString("error"));
        assertEquals("Missing video url", r.getMap(3).getString("error"));
    }
}
