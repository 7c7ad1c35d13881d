package unnamed;

/** State handed to a pseudo-selector update. */
public interface SelectorState {
}
