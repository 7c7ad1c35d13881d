/*
 * Holds the component listener that renderer callbacks go to, fixed at construction.
 */
package unnamed;

/** Forwards renderer callbacks to the player's component listener. */
public final class PlayerCallbackBridge {
    public final PlayerComponentListener componentListener;

    public PlayerCallbackBridge(PlayerComponentListener componentListener) {
        this.componentListener = componentListener;
    }
}
