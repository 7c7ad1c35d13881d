package unnamed;

/** An audio player as seen by the controls service. */
public interface PlayerControl {
}
