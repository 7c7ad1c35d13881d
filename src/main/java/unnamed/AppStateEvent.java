package unnamed;

/** An app foreground/background change. */
public interface AppStateEvent {
}
