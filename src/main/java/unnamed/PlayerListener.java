package unnamed;

/** Receives player events. */
public interface PlayerListener {
    void onPlayerError(PlaybackFailure error);

    void onEvent();
}
