/*
 * Keeps a fixed reference to the PlayerInternals it reports for.
 */
package unnamed;

/** A player's listener for its video components. */
public final class PlayerComponentListener {
    public final PlayerInternals player;

    public PlayerComponentListener(PlayerInternals player) {
        this.player = player;
    }
}
