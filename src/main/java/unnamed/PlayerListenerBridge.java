package unnamed;

/** Forwards renderer events to the wrapped player's analytics (DispatchRunnable kind 27). */
public final class PlayerListenerBridge {
    public final PlayerWrapper wrapper;

    public PlayerListenerBridge(PlayerWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
