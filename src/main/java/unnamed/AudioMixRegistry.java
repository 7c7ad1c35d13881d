/*
 * Process-wide singleton created eagerly. The volatile source is read and replaced without locking
 * and stays null until something sets it.
 */
package unnamed;

/** Holds the source whose audio is mixed into the microphone, if any. */
public final class AudioMixRegistry {
    private static final AudioMixRegistry INSTANCE = new AudioMixRegistry();
    public volatile TaskDispatcher source;

    public static AudioMixRegistry getInstance() {
        return INSTANCE;
    }
}
