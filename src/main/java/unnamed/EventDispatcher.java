package unnamed;

/** Dispatches UI events to JS; looked up by class in the legacy module registry. */
public interface EventDispatcher {
}
