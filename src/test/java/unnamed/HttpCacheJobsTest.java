/*
 * Exercises a disk-backed HTTP response cache and the body-reading, sink-closing, await and
 * dispatch pieces around it, with each test building its objects directly and checking their
 * visible state. diskCacheEntry drives one cache entry through its whole life: no snapshot before
 * commit, a readable snapshot after commit, and removal once a clean file disappears. The body
 * tests feed a codec from an in-memory stream, so every read ends exactly where the given string
 * ends. The tests share no state, since each makes its own temp directory or stream.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.ProtocolException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class HttpCacheJobsTest {
    @Test public void diskCacheEntry() throws Exception {
        // A fresh temp directory per test keeps files from other runs out of the cache.
        File d = Files.createTempDirectory("dc").toFile();
        LruDiskCache cache = new LruDiskCache(d, true);
        DiskCacheEntry e = new DiskCacheEntry(cache, "abc");
        // Key "abc" maps to one clean file per value index, named key.index, and the dirty files
        // add a .tmp suffix.
        assertEquals(List.of(new File(d, "abc.0"), new File(d, "abc.1")), e.cleanFiles);
        assertEquals(new File(d, "abc.1.tmp"), e.dirtyFiles.get(1));
        // Nothing has been committed yet, so there is no snapshot.
        assertNull(e.snapshot());
        // Writing both .tmp files directly gives commit something to promote to the clean names.
        Files.write(new File(d, "abc.0.tmp").toPath(), "x".getBytes());
        Files.write(new File(d, "abc.1.tmp").toPath(), "yy".getBytes());
        new EntryEditor(e).commit();
        EntrySnapshot s = e.snapshot();
        assertEquals(2, s.sources.size());
        DataBuffer b = new DataBuffer();
        ((StreamSource) s.sources.get(1)).read(b, 100);
        assertEquals("yy", new String(b.readByteArray()));
        s.close();
        // Deleting one clean file makes the next snapshot fail, and the asserts show that the
        // entry is then dropped from the map and its other clean file removed.
        new File(d, "abc.1").delete();
        assertNull(e.snapshot());
        assertFalse(cache.entries.containsKey("abc"));
        assertFalse(new File(d, "abc.0").exists());
    }

    /**
     * Builds a codec on a fresh connection whose input is exactly the body string and which has no
     * timeout, so each test sees a known end of stream.
     */
    static HttpStreamCodec codec(String body) {
        return new HttpStreamCodec(new PooledConnection(), new InputStreamAdapter(new ByteArrayInputStream(body.getBytes()), IoTimeout.NONE));
    }

    @Test public void fixedLengthBody() throws Exception {
        // Limit 5 over an 11-byte body: the first read returns 3, the second returns only the 2
        // bytes left under the limit although 8192 were asked, and the third returns -1, so "
        // world" is never read.
        FixedLengthSource f = new FixedLengthSource(codec("hello world"), 5);
        DataBuffer b = new DataBuffer();
        assertEquals(3, f.read(b, 3));
        assertEquals(2, f.read(b, 8192));
        assertEquals("hello", new String(b.readByteArray()));
        assertEquals(-1, f.read(b, 8192));
        HttpStreamCodec c = codec("abc");
        // Limit 10 over a 3-byte body: the first read returns all 3 bytes, and the next one hits
        // end of stream before the limit and must throw ProtocolException.
        FixedLengthSource g = new FixedLengthSource(c, 10);
        assertEquals(3, g.read(b, 8192));
        try { g.read(b, 8192); fail(); } catch (Exception ex) {
            assertTrue(ex instanceof ProtocolException); assertEquals("unexpected end of stream", ex.getMessage());
        }
        // A truncated body also marks the connection so that no new exchanges use it.
        assertTrue(c.connection.noNewExchanges);
        FixedLengthSource h = new FixedLengthSource(codec("hello world"), 5);
        h.close();
        // A read after close fails with IllegalStateException "closed" instead of returning -1.
        try { h.read(b, 1); fail(); } catch (IllegalStateException ex) { assertEquals("closed", ex.getMessage()); }
    }

    @Test public void cacheSinkClose() throws Exception {
        EntryEditor ed = new EntryEditor(new DiskCacheEntry(new LruDiskCache(Files.createTempDirectory("gc").toFile(), true), "k"));
        int[] closes = {0};
        GuardedCloseable gc = new GuardedCloseable(new HttpCache(), new CacheRequest(ed), new BufferSink() {
            public void write(DataBuffer s, long n) {}
            public void flush() {}
            public void close() { closes[0]++; }
        });
        // Closing twice must reach the wrapped sink only once, and the close must leave the editor
        // done.
        gc.close(); gc.close();
        assertEquals(1, closes[0]);
        assertTrue(ed.done);
    }

    @Test public void httpAwait() {
        List<Object> got = new ArrayList<>();
        Continuation<Object> k = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object r) { got.add(r); }
        };
        HttpResponse resp = new HttpResponse() {};
        // A response resumes the continuation with the response object itself, and a failure
        // resumes it with a Result failure whose toString is checked below.
        new MultiRoleAdapter(new ContinuationWrapper(k)).onResponse(null, resp);
        new MultiRoleAdapter(new ContinuationWrapper(k)).onFailure(null, new IOException("x"));
        ContinuationWrapper cancelled = new ContinuationWrapper(k);
        // Once the wrapper's state is CancelledState, a failure is not delivered, so only two
        // results arrive.
        cancelled.setState(new CancelledState(false));
        new MultiRoleAdapter(cancelled).onFailure(null, new IOException("y"));
        assertEquals(2, got.size());
        assertSame(resp, got.get(0));
        assertEquals("Failure(java.io.IOException: x)", got.get(1).toString());
    }

    @Test public void requestHandlingAndHeaders() {
        List<String> log = new ArrayList<>();
        RequestHandler h = new RequestHandler() {
            public void handle(Request q, Response r) { log.add("handle " + q.path); throw new RuntimeException("boom"); }
        };
        h.listener = new RequestListener("k") { public void onComplete(Request q, Response r) { log.add("complete"); } };
        Response r = new Response();
        // The handler logs and then throws, yet the listener's onComplete still runs and the
        // response is still closed, while the exception still reaches the caller.
        try { new DispatchRunnable(h, new Request("/a"), r, 1).run(); fail(); } catch (RuntimeException ex) { assertEquals("boom", ex.getMessage()); }
        assertEquals("[handle /a, complete]", log.toString());
        assertTrue(r.closed);
        // ServiceAdapter picks its behaviour from its constructor int: 0 formats a header pair as
        // "name: value", 16 maps null to 403, and 3 maps null to -1.
        assertEquals("Accept: text/html", new ServiceAdapter(0).transform(new NameValuePair("Accept", "text/html")));
        assertEquals(403, new ServiceAdapter(16).codeFor(null));
        assertEquals(-1, new ServiceAdapter(3).codeFor(null));
    }
}
