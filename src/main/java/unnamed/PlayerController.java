/*
 * Single method that makes the controller re-read the player state.
 */
package unnamed;

/** Player UI controller that refreshes itself from the player state. */
public interface PlayerController {
    void updateState();
}
