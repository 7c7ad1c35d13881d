package unnamed;

/** The dispatcher an AsyncRunner runs its blocks on. */
public interface DispatcherHandle {
}
