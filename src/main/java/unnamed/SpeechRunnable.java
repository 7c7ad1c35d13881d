/*
 * Runs one speech-recognition action for a SpeechModule, chosen by the action code. Starting
 * creates the recognizer with a SpeechListener if none exists and builds a free-form recognition
 * intent. It then resets the module's start time and result flag, marks it listening, emits
 * "listening" and posts a follow-up SpeechTask after 300 ms. Stop, cancel and release swallow any
 * recognizer error; cancel and release then clear the listening flag and emit "idle".
 */
package unnamed;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.facebook.react.bridge.ReactContext;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SpeechRunnable implements Runnable {
    public final int action;
    public final SpeechModule speechModule;

    public SpeechRunnable(SpeechModule speechModule, int action) {
        this.action = action;
        this.speechModule = speechModule;
    }

    // Actions: 0 stop listening, 1 cancel, 2 start listening, otherwise release the recognizer.
    @Override
    public final void run() {
        int action = this.action;
        SpeechModule speechModule = this.speechModule;
        AtomicBoolean listening;
        switch(action) {
            case 0:
                // Stop only asks the recognizer to stop; it leaves the listening flag and the
                // emitted state unchanged.
                try {
                    SpeechRecognizer recognizer = speechModule.recognizer;
                    if (recognizer != null) {
                        recognizer.stopListening();
                    }
                } catch (Throwable ignored) {
                    ;
                }
                break;
            case 1:
                AtomicBoolean listeningFlag = speechModule.listening;

                try {
                    SpeechRecognizer recognizer = speechModule.recognizer;
                    if (recognizer != null) {
                        recognizer.cancel();
                    }
                } catch (Throwable ignored) {
                    ;
                }

                // The flag is cleared and "idle" emitted even when cancel threw.
                listeningFlag.set(false);
                speechModule.emitState("idle");
                break;
            case 2:
                try {
                    ReactContext reactContext = speechModule.reactContext;
                    // The recognizer is kept across starts and created from the react context only
                    // while the field is null.
                    if (speechModule.recognizer == null) {
                        reactContext.getCurrentActivity();
                        SpeechRecognizer created = SpeechRecognizer.createSpeechRecognizer(reactContext);
                        created.setRecognitionListener(new SpeechListener(speechModule));
                        speechModule.recognizer = created;
                    }

                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    // The language comes from the module's locale as a BCP 47 tag, partial results
                    // are on, and up to three alternatives are requested.
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechModule.locale.toLanguageTag());
                    intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening...");
                    // State is reset before startListening, so callbacks from this session see a
                    // fresh start time and no emitted result.
                    speechModule.startTime = System.currentTimeMillis();
                    speechModule.resultEmitted = false;
                    speechModule.listening.set(true);
                    speechModule.emitState("listening");
                    SpeechRecognizer recognizer = speechModule.recognizer;
                    if (recognizer != null) {
                        recognizer.startListening(intent);
                    }

                    // cancelPendingTask runs before the new task is stored in pendingTask and
                    // posted with a 300 ms delay.
                    speechModule.cancelPendingTask();
                    SpeechTask task = new SpeechTask(0, speechModule);
                    speechModule.pendingTask = task;
                    speechModule.handler.postDelayed(task, 300L);
                } catch (Throwable error) {
                    // Any failure during start, including creating the recognizer, resets
                    // listening and emits "idle", then reports INTERNAL_ERROR; a message-less
                    // IllegalStateException is reported as "Failed to start recognition:
                    // IllegalStateException".
                    speechModule.listening.set(false);
                    speechModule.emitState("idle");
                    String message = error.getMessage();
                    speechModule.emitError("INTERNAL_ERROR", "Failed to start recognition: "
                            + (message == null ? error.getClass().getSimpleName() : message));
                }
                break;
            default:
                listening = speechModule.listening;

                try {
                    SpeechRecognizer recognizer = speechModule.recognizer;
                    // The listener is detached before destroy, so the SpeechListener is no longer
                    // registered while the recognizer is torn down.
                    if (recognizer != null) {
                        recognizer.setRecognitionListener(null);
                    }

                    recognizer = speechModule.recognizer;
                    if (recognizer != null) {
                        recognizer.destroy();
                    }
                } catch (Throwable ignored) {
                    ;
                }

                // The field is cleared even if destroy threw, so the next start sees null and
                // creates a new recognizer.
                speechModule.recognizer = null;
                listening.set(false);
                speechModule.emitState("idle");
        }

    }
}
