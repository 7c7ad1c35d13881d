/*
 * Tests the file-system, clipboard-image and image-picker jobs under Robolectric. run executes one
 * FileSystemTask variant under runBlocking with a shared owner, passing the variant's arguments as
 * an array. Variant 0 downloads a URL into a directory or a named file, and variant 1 writes text
 * or bytes. Other tests cover the FileMode switch map, clipboard image files, the ImagePickerAsset
 * descriptor, UriFile size and the copy error handler.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import com.sun.net.httpserver.HttpServer;
import expo.modules.clipboard.ImageFormat;
import expo.modules.filesystem.*;
import expo.modules.imagepicker.ImagePickerAsset;
import expo.modules.kotlin.types.Either;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
public class ExpoFilesTest {
  final Application app = RuntimeEnvironment.getApplication();
  final FileSystemTaskOwner owner = new FileSystemTaskOwner();

  Object run(int variant, Object... args) throws InterruptedException {
    // runBlocking keeps the task on the test thread, so a failure surfaces as a thrown exception
    // that assertThrows can catch.
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new FileSystemTask(null, owner, variant).invoke(s, args, c));
  }

  /**
   * Decodes with the platform default charset, which is enough for the ASCII content these tests
   * write.
   */
  static String read(File f) throws IOException { return new String(Files.readAllBytes(f.toPath())); }

  @Test public void download() throws Exception {
    HttpServer srv = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    srv.createContext("/d.txt", ex -> { byte[] b = "data!".getBytes(); ex.sendResponseHeaders(200, b.length); ex.getResponseBody().write(b); ex.close(); });
    srv.start();
    try {
      String base = "http://" + srv.getAddress().getHostString() + ":" + srv.getAddress().getPort();
      File dir = new File(app.getCacheDir(), "dl"), tmp = new File(app.getCacheDir(), "tmp1");
      dir.mkdirs();
      // When the target is a directory, the file name comes from the URL path. The returned value
      // is the file's URI as a string.
      Object r = run(0, new URI(base + "/d.txt"), new FileSystemPath(dir), new DownloadOptions(), tmp.getPath());
      assertEquals(Uri.fromFile(new File(dir, "d.txt")).toString(), r);
      assertEquals("data!", read(new File(dir, "d.txt")));
      // The temporary download path no longer exists after a successful download.
      assertFalse(tmp.exists());
      File named = new File(dir, "named.txt");
      // A file target keeps its own name instead of taking the name from the URL.
      assertEquals(Uri.fromFile(named).toString(), run(0, new URI(base + "/d.txt"), new FileSystemPath(named), new DownloadOptions(), tmp.getPath()));
      // The not-found reply makes the task throw, and neither a partial file nor the temp file is
      // left behind.
      assertThrows(IllegalStateException.class, () -> run(0, new URI(base + "/missing.txt"), new FileSystemPath(dir), new DownloadOptions(), tmp.getPath()));
      assertFalse(new File(dir, "missing.txt").exists() || tmp.exists());
    } finally {
      srv.stop(0);
    }
  }

  @Test public void write() throws Exception {
    File f = new File(app.getCacheDir(), "w.txt");
    assertSame(Unit.INSTANCE, run(1, new FileSystemFile(f), new Either<String, byte[]>("hello"), new WriteOptions()));
    assertEquals("hello", read(f));
    WriteOptions opts = new WriteOptions();
    opts.append = true;
    opts.encoding = "base64";
    // Both later writes append. The expected "hello!?" shows that the base64 text and the raw byte
    // each add one character.
    run(1, new FileSystemFile(f), new Either<String, byte[]>("IQ=="), opts);
    run(1, new FileSystemFile(f), new Either<String, byte[]>(new byte[]{'?'}), opts);
    assertEquals("hello!?", read(f));
    FileSystemTask t = new FileSystemTask(null, owner, 1);
    // A label with no matching resume point makes invokeSuspend throw Kotlin's coroutine state
    // error.
    t.label = 2;
    assertEquals("call to 'resume' before 'invoke' with coroutine", assertThrows(IllegalStateException.class, () -> t.invokeSuspend(Unit.INSTANCE)).getMessage());
  }

  @Test public void fileModes() {
    // The test pins the case number that each FileMode ordinal maps to.
    int[] map = FileModeSwitchMap.$SwitchMap$expo$modules$filesystem$FileMode;
    assertEquals(3, map[FileMode.READ.ordinal()]);
    assertEquals(1, map[FileMode.APPEND.ordinal()]);
    assertEquals(2, map[FileMode.TRUNCATE.ordinal()]);
    assertEquals(4, map[FileMode.WRITE.ordinal()]);
  }

  @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) public void clipboardImage() throws Exception {
    // Writes go into the cache's .clipboard directory, with an extension taken from the format.
    File f = (File) ClipboardImageFiles.writeImage(app, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), ImageFormat.PNG, null);
    assertEquals(new File(app.getCacheDir(), ".clipboard"), f.getParentFile());
    assertTrue(f.getName().endsWith(".png"));
    // The first four bytes must match the PNG file signature.
    assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(Files.readAllBytes(f.toPath()), 4));
    // Resuming the continuation directly, with its fields already set, writes a second image.
    ClipboardImageContinuation resumed = new ClipboardImageContinuation(null);
    resumed.context = app;
    resumed.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    resumed.format = ImageFormat.JPG;
    File g = (File) resumed.invokeSuspend(Unit.INSTANCE);
    assertEquals(f.getParentFile(), g.getParentFile());
    // JPG gives a .jpeg extension, and each write gets a distinct file.
    assertTrue(g.getName().endsWith(".jpeg") && !g.equals(f));
  }

  @Test public void imagePickerAsset() {
    ImagePickerAsset a = new ImagePickerAsset();
    a.setWidth(640);
    ImagePickerAssetDescriptor d = new ImagePickerAssetDescriptor();
    // Index 3 reads the width and index 2 writes the uri. An unknown index throws, with the index
    // as the message.
    assertEquals(640, d.get(3, a));
    d.set(2, a, "file:///x.jpg");
    assertEquals("file:///x.jpg", a.getUri());
    assertEquals("12", assertThrows(IllegalStateException.class, () -> d.get(12, a)).getMessage());
  }

  @Test public void sizesAndCopyErrors() throws Exception {
    File five = new File(app.getCacheDir(), "five");
    Files.write(five.toPath(), new byte[5]);
    assertEquals(5L, new DispatchLambda(13, new UriFile(app, Uri.fromFile(five))).invoke());
    Function2<Object, Object, Object> terminate = (x, y) -> OnErrorAction.TERMINATE, skip = (x, y) -> OnErrorAction.SKIP;
    // A TERMINATE decision throws TerminateException carrying the file, while SKIP returns Unit.
    assertSame(five, assertThrows(TerminateException.class, () -> new ActionDispatcher(2, terminate).invoke(five, new IOException("x"))).file);
    assertSame(Unit.INSTANCE, new ActionDispatcher(2, skip).invoke(five, new IOException("x")));
  }
}
