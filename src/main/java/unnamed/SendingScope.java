package unnamed;

/** Marks the scope a producer block sends from. */
public interface SendingScope {
}
