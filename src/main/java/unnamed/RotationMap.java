package unnamed;

/** Listener of a rotation gesture tracked by RotationTracker. */
public interface RotationMap {
}
