package unnamed;

/** Observes app foreground/background changes. */
public interface AppLifecycleObserver {
}
