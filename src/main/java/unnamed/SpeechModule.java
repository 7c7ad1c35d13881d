/*
 * JS calls become SpeechRunnable kinds on the main thread: start is 2, stop 0, cancel 1 and
 * invalidate 3. The recognizer's SpeechListener and the SpeechTask watchdog share listening,
 * pendingTask, resultEmitted and startTime with them, and they report through the emit methods.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.velrolio.NativeAIDictationSpec;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

/**
 * The "AIDictation" module: speech-to-text through the platform SpeechRecognizer. Recognizer work
 * runs on the main thread (SpeechRunnable); events go to JS through the emitter (ActionDispatcher#0)
 * as onDictationState {state}, onDictationError {code, message} and onDictationResult {text, isFinal}.
 */
public class SpeechModule extends NativeAIDictationSpec {
    public SpeechRecognizer recognizer;
    /**
     * Atomic, so isRecording can read it from any thread.
     */
    public final AtomicBoolean listening = new AtomicBoolean();
    public final ReactContext reactContext;
    /**
     * Kept across sessions, so a start without a locale option reuses the last one.
     */
    public Locale locale = Locale.US;
    /**
     * SpeechTask compares it with System.currentTimeMillis to cap the session length.
     */
    public long startTime;
    /**
     * Set by SpeechListener.onResults; onError reads it to skip NO_MATCH after a result.
     */
    public boolean resultEmitted;
    /**
     * SpeechTask runs only while it is still this value, so replacing or clearing it retires any
     * older watchdog.
     */
    public SpeechTask pendingTask;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Function2<String, WritableMap, Object> emitter = new ActionDispatcher(0, this);

    public SpeechModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /** Runs at once on the main thread, else posts there. */
    private void runOnMain(Runnable runnable) {
        // On the main thread the work runs before the caller returns; elsewhere it runs later, in
        // post order.
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** options.locale (a language tag such as "de-DE") picks the language; default en-US. */
    @Override
    public void start(ReadableMap options) {
        if (options != null && options.hasKey("locale") && !options.isNull("locale")) {
            // forLanguageTag drops ill-formed subtags; e.g. "de-DE" gives German for Germany.
            locale = Locale.forLanguageTag(options.getString("locale"));
        }
        runOnMain(new SpeechRunnable(this, 2));
    }

    @Override
    public void stop() {
        runOnMain(new SpeechRunnable(this, 0));
    }

    @Override
    public void cancel() {
        // Cleared first, from the calling thread, so a queued watchdog cannot stop the session
        // after the cancel.
        cancelPendingTask();
        runOnMain(new SpeechRunnable(this, 1));
    }

    @Override
    public boolean isRecording() {
        return listening.get();
    }

    /**
     * Events are emitted whatever listener calls JS makes; these methods only satisfy the spec.
     */
    @Override public void addListener(String eventName) { }
    @Override public void removeListeners(double count) { }

    @Override
    public void invalidate() {
        super.invalidate();
        cancelPendingTask();
        runOnMain(new SpeechRunnable(this, 3));
    }

    public void cancelPendingTask() {
        // Read and cleared before removal, so a watchdog that is already running sees it is no
        // longer pendingTask and returns.
        SpeechTask task = pendingTask;
        pendingTask = null;
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public void emitState(String state) {
        WritableMap map = Arguments.createMap();
        map.putString("state", state);
        emitter.invoke("onDictationState", map);
    }

    public void emitError(String code, String message) {
        WritableMap map = Arguments.createMap();
        map.putString("code", code);
        map.putString("message", message);
        emitter.invoke("onDictationError", map);
    }

    public void emitResult(String text, boolean isFinal) {
        WritableMap map = Arguments.createMap();
        map.putString("text", text);
        map.putBoolean("isFinal", isFinal);
        emitter.invoke("onDictationResult", map);
    }

    public void emit(String eventName, WritableMap body) {
        // Sends the body under eventName through the RCTDeviceEventEmitter JS module.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, body);
    }
}
