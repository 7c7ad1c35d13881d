// Stand-in for Stream Video's React Native module: only the members this app calls. Creating it
// registers its picture-in-picture listener (ActionDispatcher#7) in ListenerRegistry.
package com.streamvideo.reactnative;

import android.content.res.Configuration;
import android.media.AudioTrack;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.Unit;

import unnamed.ActionDispatcher;
import unnamed.ListenerRegistry;

public class StreamVideoReactNativeModule extends ReactContextBaseJavaModule {
    private static final int SAMPLE_RATE = 22050;

    public AudioTrack busyToneAudioTrack;
    public Boolean inPictureInPicture;
    /** Audio queued for mixing into the microphone signal: 16-bit little-endian PCM. */
    public ByteBuffer mixAudio;

    public StreamVideoReactNativeModule() {
        this(null);
    }

    public StreamVideoReactNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        ListenerRegistry.listeners.add(new ActionDispatcher(7, this));
    }

    @Override
    public String getName() {
        return "StreamVideoReactNative";
    }

    /** 16-bit sine samples at 22050 Hz. */
    public short[] generateBeepBuffer(double seconds, double hz) {
        short[] samples = new short[(int) (SAMPLE_RATE * seconds)];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) (Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE) * Short.MAX_VALUE * 0.5);
        }
        return samples;
    }

    public short[] generateSilenceBuffer(double seconds) {
        return new short[(int) (SAMPLE_RATE * seconds)];
    }

    /** Picture-in-picture mode changed. */
    public static Object onPictureInPictureModeChanged(StreamVideoReactNativeModule module, Boolean inPip, Configuration config) {
        module.inPictureInPicture = inPip;
        return Unit.INSTANCE;
    }

    /** Resolves with nothing (no engine state to report). */
    public static Object resolveNull(Promise promise) {
        promise.resolve(null);
        return Unit.INSTANCE;
    }

    /** Takes up to {@code bytes} bytes of the queued mix audio; null when none is queued. */
    public static ByteBuffer takeMixAudio(StreamVideoReactNativeModule module, int bytes) {
        ByteBuffer queued = module.mixAudio;
        if (queued == null || !queued.hasRemaining()) {
            return null;
        }
        ByteBuffer taken = queued.slice();
        taken.limit(Math.min(bytes, taken.remaining()));
        queued.position(queued.position() + taken.remaining());
        return taken;
    }

    /** Settles a promise with the file's path or the error. */
    public static Object settleRecording(Promise promise, File file, Throwable error) {
        if (error != null) {
            promise.reject("RECORDING_ERROR", error.getMessage());
        } else {
            promise.resolve(file != null ? file.getAbsolutePath() : null);
        }
        return Unit.INSTANCE;
    }
}
