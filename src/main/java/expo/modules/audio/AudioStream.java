package expo.modules.audio;

import java.util.Map;
import java.util.function.BiConsumer;

/** A live audio stream; T emits a named event with its payload to JS. */
public final class AudioStream {
    public final BiConsumer<String, Map> emitter;

    public AudioStream(BiConsumer<String, Map> emitter) {
        this.emitter = emitter;
    }

    public void emit(String eventName, Map payload) {
        if (this.emitter != null) {
            this.emitter.accept(eventName, payload);
        }
    }
}
