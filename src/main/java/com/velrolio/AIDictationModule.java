package com.velrolio;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import kotlin.Unit;

import unnamed.SpeechModule;

/** The "AIDictation" module (speech-to-text, see SpeechModule). */
public final class AIDictationModule extends SpeechModule {
    public AIDictationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /** Sends one dictation event to JS (ActionDispatcher case 0). */
    public static Object emitEvent(AIDictationModule module, String eventName, WritableMap params) {
        module.emit(eventName, params);
        return Unit.INSTANCE;
    }
}
