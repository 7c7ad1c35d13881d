/*
 * Holds one PlayerHost, fixed at construction.
 */
package unnamed;

/** Wraps a player. */
public final class PlayerWrapper {
    public final PlayerHost player;

    public PlayerWrapper(PlayerHost player) {
        this.player = player;
    }
}
