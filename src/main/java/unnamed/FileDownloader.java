/*
 * Downloads a URL to a file inside a coroutine on the IO dispatcher. downloadFile streams the
 * response into a temporary file, reports the running byte count to the DownloadListener after
 * each chunk, then renames the file to its destination and returns its file URI string. The
 * instance only supplies the connect and read timeouts. Any IOException deletes the temporary file
 * and comes back out as an IllegalStateException.
 */
package unnamed;

import android.net.Uri;

import expo.modules.filesystem.DownloadOptions;
import expo.modules.filesystem.FileSystemPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Map;

import kotlin.coroutines.Continuation;

/** Downloads URLs to files; an instance holds the timeouts in ms. */
public final class FileDownloader {
    public final int connectTimeoutMs;
    public final int readTimeoutMs;

    public FileDownloader(int connectTimeoutMs, int readTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }

    /**
     * Suspends while the I/O dispatcher downloads to tmpPath, then moves the file to destination
     * (a directory gets the URL's file name). The result is the file URI string.
     */
    public static Object downloadFile(URI url, FileSystemPath destination, DownloadOptions options, String tmpPath, FileDownloader client, DownloadListener listener, Continuation continuation) {
        // withContext suspends the caller and resumes it with the lambda's return value, the URI
        // string.
        return CoroutineBuilders.withContext(IoDispatcher.INSTANCE, (scope, c) -> {
            File tmp = new File(tmpPath);
            // A directory destination takes the last segment of the URL path, e.g. path
            // /files/b.png into directory /d gives /d/b.png.
            File target = destination.file.isDirectory() ? new File(destination.file, new File(url.getPath()).getName()) : destination.file;
            try {
                HttpURLConnection connection = (HttpURLConnection) url.toURL().openConnection();
                connection.setConnectTimeout(client.connectTimeoutMs);
                connection.setReadTimeout(client.readTimeoutMs);
                // Options may be null, which means no extra headers.
                if (options != null) {
                    for (Map.Entry<String, String> header : options.headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try {
                    // getResponseCode sends the request; a status of 400 or above fails before any
                    // body is read.
                    if (connection.getResponseCode() >= 400) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    // -1 when the server sends no length; the listener receives it unchanged.
                    long total = connection.getContentLengthLong();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                        // Reads up to 8 KiB at a time and reports the running total; e.g. a
                        // 20000-byte body read in full buffers reports 8192, 16384, then 20000.
                        byte[] buffer = new byte[8192];
                        long written = 0L;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            written += n;
                            listener.onProgress(written, total);
                        }
                    }
                } finally {
                    // Disconnects whether the copy succeeded or not.
                    connection.disconnect();
                }
                // A failed rename is handled like a network failure: the temporary file is deleted
                // and the call fails.
                if (!tmp.renameTo(target)) {
                    throw new IOException("cannot move the download to " + target);
                }
            } catch (IOException e) {
                tmp.delete();
                // The message carries the URL and the cause's message, and the IOException is kept
                // as the cause.
                throw new IllegalStateException("Unable to download " + url + ": " + e.getMessage(), e);
            }
            return Uri.fromFile(target).toString();
        }, continuation);
    }
}
