package com.velrolio;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DispatchRunnable;

/** Makes a JPEG thumbnail for each video input off the UI thread; one promise covers the batch. */
public final class StreamVideoThumbnailModule extends NativeStreamVideoThumbnailSpec {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public StreamVideoThumbnailModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /** Each input is a video URL or a map {url, timeMs?, quality?}. */
    @Override
    public void createVideoThumbnails(ReadableArray inputs, Promise promise) {
        EXECUTOR.execute(new DispatchRunnable(this, inputs.toArrayList(), promise, 22));
    }

    /** Resolves with one map per input: {uri, width, height}, or {error} for an input that failed. */
    public static Object createThumbnails(StreamVideoThumbnailModule module, ArrayList inputs, Promise promise) {
        try {
            File dir = new File(module.getReactApplicationContext().getCacheDir(), "video-thumbnails");
            dir.mkdirs();
            WritableArray results = Arguments.createArray();
            for (Object input : inputs) {
                WritableMap result = Arguments.createMap();
                try {
                    thumbnail(module, input, dir, result);
                } catch (Exception e) {
                    result.putString("error", String.valueOf(e.getMessage()));
                }
                results.pushMap(result);
            }
            promise.resolve(results);
        } catch (Throwable t) {
            promise.reject("THUMBNAIL_ERROR", t.getMessage(), t);
        }
        return null;
    }

    private static void thumbnail(StreamVideoThumbnailModule module, Object input, File dir, WritableMap result) throws Exception {
        String url = input instanceof String ? (String) input : null;
        long timeMs = 0;
        int quality = 80;
        if (input instanceof HashMap) {
            HashMap map = (HashMap) input;
            url = (String) map.get("url");
            if (map.get("timeMs") instanceof Number) {
                timeMs = ((Number) map.get("timeMs")).longValue();
            }
            if (map.get("quality") instanceof Number) {
                quality = ((Number) map.get("quality")).intValue();
            }
        }
        if (url == null) {
            throw new IllegalArgumentException("Missing video url");
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(url);
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                retriever.setDataSource(uri.getPath());
            } else if ("content".equals(uri.getScheme())) {
                retriever.setDataSource(module.getReactApplicationContext(), uri);
            } else {
                retriever.setDataSource(url, new HashMap<>());
            }
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                throw new IllegalStateException("No frame at " + timeMs + " ms");
            }
            File file = new File(dir, "thumb-" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            result.putString("uri", Uri.fromFile(file).toString());
            result.putInt("width", frame.getWidth());
            result.putInt("height", frame.getHeight());
        } finally {
            retriever.release();
        }
    }
}
