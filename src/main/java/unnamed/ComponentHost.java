package unnamed;

/** Hosts a component; adapted by ComponentHostAdapter. */
public interface ComponentHost {
}
