/*
 * Delivers one event object to a listener; audio events are forwarded to accept and their meta is
 * dropped.
 */
package unnamed;

/** Delivers one event to a listener. */
public interface EventConsumer {
    void accept(Object listener);

    /** An audio event from a pipeline goes to accept by default. */
    default void onAudioEvent(AudioEvent event, AudioEventMeta meta) {
        accept(event);
    }
}
