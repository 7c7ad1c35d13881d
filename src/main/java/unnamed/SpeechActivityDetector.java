/*
 * Unsynchronized mutable holder that pairs a SpeechListener with a speaking flag and two times.
 */
package unnamed;

/** Speech state of the microphone; times are wall-clock ms, -1 when unset. */
public final class SpeechActivityDetector {
    public final SpeechListener listener;
    public long lastSpeechMs = -1L;
    public long speechStartMs = -1L;
    public boolean speaking;

    public SpeechActivityDetector(SpeechListener listener) {
        this.listener = listener;
    }
}
