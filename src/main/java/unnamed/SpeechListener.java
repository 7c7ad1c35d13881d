/*
 * Recognizer callback adapter: end of speech reports processing, partial results report non-final
 * text, final results report final text, and errors report a code. Results and errors then end the
 * session through finish.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/** Turns recognizer callbacks into dictation events of the module (none without a module). */
public class SpeechListener implements RecognitionListener {
    /**
     * May be null, in which case every callback does nothing.
     */
    public final SpeechModule module;

    public SpeechListener(SpeechModule module) {
        this.module = module;
    }

    private static String bestText(Bundle results) {
        // A null bundle, a missing key or an empty list gives "", so a result event always carries
        // text.
        ArrayList<String> texts = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        return texts != null && !texts.isEmpty() ? texts.get(0) : "";
    }

    /** Ends the session: no watchdog, not listening, state idle. */
    private void finish() {
        // The watchdog is removed first so it cannot stop an already finished session; clearing
        // listening makes isRecording false.
        module.cancelPendingTask();
        module.listening.set(false);
        module.emitState("idle");
    }

    /**
     * Required by RecognitionListener; these callbacks are not forwarded.
     */
    @Override public void onReadyForSpeech(Bundle params) { }
    @Override public void onBeginningOfSpeech() { }
    @Override public void onRmsChanged(float rmsdB) { }
    @Override public void onBufferReceived(byte[] buffer) { }
    @Override public void onEvent(int eventType, Bundle params) { }

    @Override
    public void onEndOfSpeech() {
        if (module != null) {
            module.emitState("processing");
        }
    }

    @Override
    public void onError(int error) {
        if (module == null) {
            return;
        }
        // No match after a result was already sent is the normal end of a session, not an error.
        if (!(module.resultEmitted && error == SpeechRecognizer.ERROR_NO_MATCH)) {
            // E.g. ERROR_NO_MATCH before any result becomes "NO_MATCH", and any code outside the
            // three gives "RECOGNITION_ERROR" with the raw number in the message.
            String code = error == SpeechRecognizer.ERROR_NO_MATCH ? "NO_MATCH"
                    : error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT ? "SPEECH_TIMEOUT"
                    : error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS ? "PERMISSION_DENIED" : "RECOGNITION_ERROR";
            module.emitError(code, "Speech recognition error " + error);
        }
        // Runs after every error, whether its event was suppressed or not.
        finish();
    }

    @Override
    public void onResults(Bundle results) {
        if (module != null) {
            // Set before finish, so a NO_MATCH that arrives after this result is treated as a
            // normal end.
            module.resultEmitted = true;
            module.emitResult(bestText(results), true);
            finish();
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (module != null) {
            // Partial results neither set resultEmitted nor end the session.
            module.emitResult(bestText(partialResults), false);
        }
    }
}
