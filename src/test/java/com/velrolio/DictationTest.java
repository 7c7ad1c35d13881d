/*
 * Robolectric tests for the AIDictation module. They cover start and cancel, the recognizer intent
 * and the events sent to JavaScript, the session timer, and the stop, cancel and release paths run
 * through SpeechRunnable kinds, plus the emitter type. Each test gets a fresh host, and every
 * emitted event is captured as event name plus data.
 */
package com.velrolio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import com.facebook.react.bridge.JavaOnlyMap;
import com.meldera.app.MainApplication;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class DictationTest {
    final List<String> events = new ArrayList<>();
    final AIDictationModule m;

    public DictationTest() {
        ReactHostHolder.host = null;
        AppReactHost host = ((MainApplication) RuntimeEnvironment.getApplication()).getReactHost();
        m = (AIDictationModule) host.getNativeModule("AIDictation");
        // Each event becomes a string such as onDictationState{state=listening}.
        host.getReactContext().addJSEventListener((name, data) -> events.add(name + data));
    }

    @Test
    public void moduleStartsAndCancels() {
        assertEquals("AIDictation", m.getName());
        m.start(new JavaOnlyMap());
        assertTrue(m.isRecording());
        m.cancel();
        assertFalse(m.isRecording());
    }

    @Test
    public void startListeningWithOneRecognizer() {
        // SpeechRunnable kind 2 starts listening: it creates the recognizer and starts it with the
        // intent checked below.
        new SpeechRunnable(m, 2).run();
        SpeechRecognizer r = m.recognizer;
        Intent i = shadowOf(r).getLastRecognizerIntent();
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", i.getAction());
        assertEquals("free_form", i.getStringExtra("android.speech.extra.LANGUAGE_MODEL"));
        assertEquals("en-US", i.getStringExtra("android.speech.extra.LANGUAGE"));
        assertTrue(i.getBooleanExtra("android.speech.extra.PARTIAL_RESULTS", false));
        // The intent asks for 3 alternatives, with partial results on, en-US and free-form.
        assertEquals(3, i.getIntExtra("android.speech.extra.MAX_RESULTS", 0));
        assertEquals("Listening...", i.getStringExtra("android.speech.extra.PROMPT"));
        assertEquals(Arrays.asList("onDictationState{state=listening}"), events);
        // Moving startTime back by MAX_SESSION_MS makes the session look expired; the pending task
        // is still there at 299 ms and gone at 300 ms.
        m.startTime -= SpeechTask.MAX_SESSION_MS;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertNotNull(m.pendingTask);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNull(m.pendingTask);

        // Starting again reuses the same recognizer instead of creating a new one.
        new SpeechRunnable(m, 2).run();
        assertSame(r, m.recognizer);
        Bundle b = new Bundle();
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hello", "yellow")));
        // Final results send the first alternative, "hello", as final text, and recording stops.
        shadowOf(r).triggerOnResults(b);
        assertEquals("onDictationResult{text=hello, isFinal=true}", events.get(2));
        assertFalse(m.isRecording());

        events.clear();
        // A null locale makes the start fail: the state goes back to idle, then an INTERNAL_ERROR
        // event carries the failure message.
        m.locale = null;
        new SpeechRunnable(m, 2).run();
        assertEquals("onDictationState{state=idle}", events.get(0));
        assertTrue(events.get(1), events.get(1).matches("onDictationError\\{code=INTERNAL_ERROR, message=Failed to start recognition: .+}"));
    }

    @Test
    public void stopCancelRelease() {
        new SpeechRunnable(m, 2).run();
        SpeechRecognizer r = m.recognizer;
        // Kind 0 leaves recording on; kind 1 stops it but keeps the recognizer; kind 3 destroys
        // the recognizer and clears the field.
        new SpeechRunnable(m, 0).run();
        assertTrue(m.isRecording());
        new SpeechRunnable(m, 1).run();
        assertFalse(m.isRecording());
        assertSame(r, m.recognizer);
        new SpeechRunnable(m, 3).run();
        assertNull(m.recognizer);
        assertTrue(shadowOf(r).isDestroyed());
        // Strips each event down to its value, so "onDictationState{state=idle}" becomes "idle";
        // the four runnables together produce only three state events.
        assertEquals(Arrays.asList("listening", "idle", "idle"), events.stream().map(e -> e.replaceAll(".*=|}", "")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void eventsReachJavaScriptThroughTheEmitter() {
        m.start(new JavaOnlyMap());
        assertEquals(Arrays.asList("onDictationState{state=listening}"), events);
        // The module's emitter is an ActionDispatcher of kind 0.
        assertEquals(0, ((ActionDispatcher) m.emitter).kind);
    }
}
