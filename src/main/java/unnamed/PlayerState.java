/*
 * Timeline and period lookups plus play and pause control of the player.
 */
package unnamed;

/** The player as seen by sessions and analytics. */
public interface PlayerState {
    Object getTimeline();

    Object getCurrentPeriodUid();

    void play();

    void pause();
}
