/*
 * Runs the streaming multipart upload module inside a Robolectric-hosted React context. A real
 * loopback socket stands in for the server, and an in-test content provider serves content URIs.
 * The constructor writes a.jpg (HELLO) and b.txt (GOODBYE) into the cache directory and registers
 * the provider under authority "up" before any test body runs. The socket test drives full
 * uploads, progress events, cancellation and a missing-file failure. The other tests check
 * UploadRequestBody's content type, length and bytes for plain paths, file URIs and content URIs,
 * and the two length lambdas built on it.
 */
package com.velrolio;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import com.facebook.react.bridge.*;
import com.meldera.app.MainApplication;
import com.meldera.app.TestPromise;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /** content://up/d has a descriptor length, content://up/s only a _size, content://up/n neither. */
    public static class Provider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        /**
         * Every query returns one row with a single _size column. The value is 7 for path /s and
         * null for any other path, so /d and /n must get their length some other way, or have
         * none.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_size"});
            c.addRow(new Object[]{u.getPath().equals("/s") ? 7 : null});
            return c;
        }
        /**
         * Only /d gets a real descriptor, opened on the 7-byte b.txt that the constructor wrote.
         * Every other path gets null, so /s and /n have no descriptor length.
         */
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
            return u.getPath().equals("/d") ? ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "b.txt"), ParcelFileDescriptor.MODE_READ_ONLY) : null;
        }
    }

    final ReactApplicationContext ctx;
    final StreamMultipartUploaderModule m;
    final File jpg;

    public UploadTest() throws IOException {
        ReactHostHolder.host = null;
        AppReactHost host = ((MainApplication) RuntimeEnvironment.getApplication()).getReactHost();
        ctx = host.getReactContext();
        m = (StreamMultipartUploaderModule) host.getNativeModule("StreamMultipartUploader");
        jpg = new File(ctx.getCacheDir(), "a.jpg");
        Files.write(jpg.toPath(), "HELLO".getBytes(UTF_8));
        Files.write(new File(ctx.getCacheDir(), "b.txt").toPath(), "GOODBYE".getBytes(UTF_8));
        Robolectric.setupContentProvider(Provider.class, "up");
    }

    /**
     * Arguments must come in key/value pairs: with an odd count, kv[i + 1] runs past the end and
     * throws ArrayIndexOutOfBoundsException.
     */
    static JavaOnlyMap map(String... kv) {
        JavaOnlyMap m = new JavaOnlyMap();
        for (int i = 0; i < kv.length; i += 2) m.putString(kv[i], kv[i + 1]);
        return m;
    }

    static JavaOnlyArray of(JavaOnlyMap... maps) {
        JavaOnlyArray a = new JavaOnlyArray();
        for (JavaOnlyMap m : maps) a.pushMap(m);
        return a;
    }

    /**
     * Reads one request byte by byte until its whole body has arrived. If answer is true, it then
     * replies with a minimal 200 response whose body is "ok". It returns everything it read,
     * headers included.
     */
    static String received(Socket s, boolean answer) throws IOException {
        InputStream in = s.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // After each byte the buffer is decoded again, and the loop stops once the byte count
        // reaches the header end + 4 + Content-Length. For example, with the blank line at index
        // 100 and Content-Length 50, it stops at 154 bytes. String index and byte count agree only
        // while the headers are ASCII.
        for (int b; (b = in.read()) != -1; ) {
            buf.write(b);
            String got = buf.toString("UTF-8");
            int head = got.indexOf("\r\n\r\n");
            // The request must carry a Content-Length header (the C and L may be either case);
            // without one, replaceAll returns the whole text and parseInt throws.
            if (head > 0 && buf.size() >= head + 4 + Integer.parseInt(got.replaceAll("(?s).*[Cc]ontent-[Ll]ength: (\\d+).*", "$1"))) break;
        }
        // With answer false the client gets no response at all, which is what keeps the upload in
        // the cancel scenario waiting.
        if (answer) s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes(UTF_8));
        return buf.toString("UTF-8");
    }

    @Test
    public void multipartUploadWithProgressAndCancel() throws Exception {
        assertEquals("StreamMultipartUploader", m.getName());
        List<ReadableMap> progress = new CopyOnWriteArrayList<>();
        // Only onUploadProgress events are kept. The list is copy-on-write because the listener
        // may add to it from a thread other than the one reading it.
        ctx.addJSEventListener((name, data) -> { if (name.equals("onUploadProgress")) progress.add((ReadableMap) data); });
        ExecutorService server = Executors.newSingleThreadExecutor();
        // Port 0 asks for any free port, bound to loopback only.
        try (ServerSocket ss = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + ss.getLocalPort() + "/upload";
            Future<String> body = server.submit(() -> { try (Socket s = ss.accept()) { return received(s, true); } });
            JavaOnlyArray files = of(map("uri", jpg.getPath(), "fieldName", "photo", "fileName", "a.jpg"),
                    map("uri", "content://up/d", "fieldName", "doc", "fileName", "b.txt"));
            TestPromise p = new TestPromise();
            // Upload id 7.0 comes back as uploadId in the progress events. The url string is also
            // the key that cancelUpload matches later.
            m.uploadMultipart(url, "POST", url, files, of(map("name", "a", "value", "1")), new JavaOnlyMap(), 7.0, p);
            assertTrue(p.await(20));
            // Passes when the error code is null; the error message is used as the failure text.
            assertNull(p.message, p.code);
            String sent = body.get(5, TimeUnit.SECONDS);
            // The text field, the jpg part and the content part each end with CRLF before the next
            // boundary. The doc part is typed text/plain even though the provider's getType
            // returns null.
            assertTrue(sent.contains("name=\"a\"\r\n\r\n1\r\n"));
            assertTrue(sent.contains("name=\"photo\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nHELLO\r\n"));
            assertTrue(sent.contains("name=\"doc\"; filename=\"b.txt\"\r\nContent-Type: text/plain\r\n\r\nGOODBYE\r\n"));
            assertEquals("ok", ((ReadableMap) p.value).getString("body"));
            // The last progress event must show loaded equal to total. Total must equal the bytes
            // after the request's header block, that is, the whole multipart body.
            ReadableMap last = progress.get(progress.size() - 1);
            assertEquals(7.0, last.getDouble("uploadId"), 0);
            assertEquals(last.getDouble("total"), last.getDouble("loaded"), 0);
            assertEquals(sent.length() - sent.indexOf("\r\n\r\n") - 4, last.getDouble("total"), 0);

            CountDownLatch inFlight = new CountDownLatch(1);
            // This server reads the full request but never answers. It signals the latch and then
            // sleeps, so the upload stays in flight until it is cancelled.
            server.submit(() -> { try (Socket s = ss.accept()) { received(s, false); inFlight.countDown(); Thread.sleep(10000); } return null; });
            TestPromise held = new TestPromise(), other = new TestPromise(), cancel = new TestPromise();
            m.uploadMultipart(url, "POST", url, files, of(), new JavaOnlyMap(), 8.0, held);
            assertTrue(inFlight.await(20, TimeUnit.SECONDS));
            // A key with no active upload resolves false. The in-flight url resolves true, and the
            // held upload then rejects with UPLOAD_CANCELLED.
            m.cancelUpload(url + "/other", other);
            m.cancelUpload(url, cancel);
            assertEquals(false, other.value);
            assertEquals(true, cancel.value);
            assertTrue(held.await(10));
            assertEquals("UPLOAD_CANCELLED", held.code);

            TestPromise missing = new TestPromise();
            // This message is the same one UploadRequestBody's constructor throws for a missing
            // path, surfaced under UPLOAD_FAILED.
            m.uploadMultipart(url, "POST", url, of(map("uri", "/nope/x.jpg")), of(), new JavaOnlyMap(), 9.0, missing);
            assertTrue(missing.await(10));
            assertEquals("UPLOAD_FAILED", missing.code);
            assertEquals("File does not exist for upload: /nope/x.jpg", missing.message);
        } finally {
            // shutdownNow interrupts the server task still sleeping from the cancel case, so its
            // thread ends with the test.
            server.shutdownNow();
        }
    }

    /**
     * Drains a body into memory through a DataSink wrapped around a byte array stream.
     */
    static byte[] written(UploadRequestBody body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(new DataSink(out));
        return out.toByteArray();
    }

    UploadRequestBody body(String uri) { return new UploadRequestBody(ctx, new UploadOptions(uri, null, "a.jpg")); }

    @Test
    public void requestBodyForFilesAndContentUris() {
        UploadRequestBody file = body(jpg.getPath());
        assertEquals("image/jpeg", String.valueOf(file.contentType()));
        // 5 is the byte length of HELLO.
        assertEquals(5, file.contentLength());
        assertEquals("HELLO", new String(written(file), UTF_8));
        assertEquals("HELLO", new String(written(body(Uri.fromFile(jpg).toString())), UTF_8));
        UploadRequestBody content = body("content://up/d");
        // For /d the length comes from the descriptor: GOODBYE is 7 bytes.
        assertEquals(7, content.contentLength());
        assertEquals("GOODBYE", new String(written(content), UTF_8));
        // /s has no descriptor, so its 7 can only come from the _size column.
        assertEquals(7, body("content://up/s").contentLength());
        // /n has neither a descriptor nor a size, so the length is -1, meaning unknown.
        assertEquals(-1, body("content://up/n").contentLength());
        // Both cases fail in the constructor with IllegalStateException: a plain path that does
        // not exist, and a URI whose scheme is reported by name.
        for (String[] bad : new String[][]{{"/nope/x.jpg", "File does not exist for upload: /nope/x.jpg"},
                {"ftp://host/x.jpg", "Unsupported upload URI scheme: ftp"}}) {
            try {
                body(bad[0]);
                fail();
            } catch (IllegalStateException e) {
                assertEquals(bad[1], e.getMessage());
            }
        }
    }

    @Test
    public void lengthLambdas() {
        // known wraps the 5-byte file, and unknown wraps the content URI whose length is -1.
        ContentHolder known = new ContentHolder(body(jpg.getPath())), unknown = new ContentHolder(body("content://up/n"));
        // With selector 9 the lambda returns contentLength as is, even -1. With 28 it returns the
        // length when known and null when it is -1.
        assertEquals(5L, new DispatchLambda(9, known).invoke());
        assertEquals(5L, new DispatchLambda(28, known).invoke());
        assertEquals(-1L, new DispatchLambda(9, unknown).invoke());
        assertNull(new DispatchLambda(28, unknown).invoke());
    }
}
