/*
 * SpeechListener subclass built with a null module, so every inherited callback emits nothing; its
 * own module field only stores the given object.
 */
package unnamed;

/** A speech listener that reports speech activity as events of a WebRTC module. */
public final class SpeechEventEmitter extends SpeechListener {
    // The WebRTC module; hides the recognizer module, which stays null here.
    public final Object module;

    public SpeechEventEmitter(Object module) {
        super(null);
        this.module = module;
    }
}
