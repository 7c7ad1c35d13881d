package com.velrolio;

import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ContentHolder;
import unnamed.DataSink;
import unnamed.DispatchLambda;
import unnamed.MimeType;
import unnamed.MimeTypeParser;
import unnamed.RequestBodyBase;
import unnamed.UploadOptions;
import unnamed.UploadRequestBody;

/**
 * The "StreamMultipartUploader" module: sends files and fields as multipart/form-data. Files are
 * maps {uri, fieldName|name, fileName, mimeType|type}, parameters maps {name, value}. The promise
 * resolves with {status, body}; progress goes to JS as "onUploadProgress" {uploadId, loaded, total},
 * total null when a part's length is unknown.
 * cancelUpload(url) aborts the running uploads to that URL.
 */
public final class StreamMultipartUploaderModule extends NativeStreamMultipartUploaderSpec {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Map<HttpURLConnection, String> active = new ConcurrentHashMap<>();

    public StreamMultipartUploaderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    private static String text(ReadableMap map, String key, String fallback) {
        return map.hasKey(key) && !map.isNull(key) ? map.getString(key) : fallback;
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void uploadMultipart(String uri, String method, String uploadUrl, ReadableArray files, ReadableArray parameters,
            ReadableMap headers, Double uploadId, Promise promise) {
        String target = uploadUrl != null && !uploadUrl.isEmpty() ? uploadUrl : uri;
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                String boundary = "----" + UUID.randomUUID();
                // Parts in order: byte[] for text, UploadRequestBody for file contents.
                List<Object> parts = new ArrayList<>();
                for (int i = 0; parameters != null && i < parameters.size(); i++) {
                    ReadableMap p = parameters.getMap(i);
                    parts.add(utf8("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + text(p, "name", "")
                            + "\"\r\n\r\n" + text(p, "value", "") + "\r\n"));
                }
                for (int i = 0; files != null && i < files.size(); i++) {
                    ReadableMap f = files.getMap(i);
                    String fileUri = text(f, "uri", "");
                    String fileName = text(f, "fileName", Uri.parse(fileUri).getLastPathSegment());
                    UploadRequestBody body = new UploadRequestBody(getReactApplicationContext(),
                            new UploadOptions(fileUri, text(f, "mimeType", text(f, "type", null)), fileName));
                    parts.add(utf8("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + text(f, "fieldName", text(f, "name", "file"))
                            + "\"; filename=\"" + fileName + "\"\r\nContent-Type: " + body.mimeType + "\r\n\r\n"));
                    parts.add(body);
                    parts.add(utf8("\r\n"));
                }
                parts.add(utf8("--" + boundary + "--\r\n"));
                // The whole multipart body; a file part's length comes through DispatchLambda#9.
                RequestBodyBase multipart = new RequestBodyBase() {
                    @Override
                    public long contentLength() {
                        long total = 0;
                        for (Object part : parts) {
                            long size = part instanceof byte[] ? ((byte[]) part).length
                                    : (Long) new DispatchLambda(9, new ContentHolder(part)).invoke();
                            total = total < 0 || size < 0 ? -1 : total + size;
                        }
                        return total;
                    }

                    @Override
                    public MimeType contentType() {
                        return MimeTypeParser.parse("multipart/form-data; boundary=" + boundary);
                    }

                    @Override
                    public void writeTo(DataSink sink) throws IOException {
                        for (Object part : parts) {
                            if (part instanceof byte[]) {
                                sink.out.write((byte[]) part);
                            } else {
                                ((UploadRequestBody) part).writeTo(sink);
                            }
                        }
                    }
                };
                // Null when a part's length is unknown (DispatchLambda#28).
                Long total = (Long) new DispatchLambda(28, new ContentHolder(multipart)).invoke();

                connection = (HttpURLConnection) new URL(target).openConnection();
                active.put(connection, target);
                connection.setDoOutput(true);
                connection.setRequestMethod(method != null ? method.toUpperCase() : "POST");
                if (headers != null) {
                    for (Map.Entry<String, Object> h : headers.toHashMap().entrySet()) {
                        connection.setRequestProperty(h.getKey(), String.valueOf(h.getValue()));
                    }
                }
                connection.setRequestProperty("Content-Type", multipart.contentType().toString());
                if (total != null) {
                    connection.setFixedLengthStreamingMode(total);
                } else {
                    connection.setChunkedStreamingMode(0);
                }
                final Long size = total;
                try (OutputStream out = new FilterOutputStream(connection.getOutputStream()) {
                    double loaded;

                    @Override
                    public void write(byte[] b, int off, int len) throws IOException {
                        out.write(b, off, len);
                        loaded += len;
                        WritableMap event = Arguments.createMap();
                        event.putDouble("uploadId", uploadId != null ? uploadId : 0);
                        event.putDouble("loaded", loaded);
                        if (size != null) {
                            event.putDouble("total", size);
                        } else {
                            event.putNull("total");
                        }
                        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("onUploadProgress", event);
                    }
                }) {
                    multipart.writeTo(new DataSink(out));
                }
                int status = connection.getResponseCode();
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        new DataSink(response).writeAll(stream);
                    }
                }
                WritableMap result = Arguments.createMap();
                result.putInt("status", status);
                result.putString("body", response.toString("UTF-8"));
                promise.resolve(result);
            } catch (Throwable e) {
                boolean cancelled = connection != null && !active.containsKey(connection);
                promise.reject(cancelled ? "UPLOAD_CANCELLED" : "UPLOAD_FAILED", e.getMessage(), e);
            } finally {
                if (connection != null && active.remove(connection) != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /** Resolves true when an upload to that URL was running and has been aborted. */
    @Override
    public void cancelUpload(String cancelUrl, Promise promise) {
        boolean found = false;
        for (Map.Entry<HttpURLConnection, String> e : active.entrySet()) {
            if (e.getValue().equals(cancelUrl) && active.remove(e.getKey()) != null) {
                e.getKey().disconnect();
                found = true;
            }
        }
        promise.resolve(found);
    }

    @Override public void addListener(String eventName) { }
    @Override public void removeListeners(double count) { }
}
