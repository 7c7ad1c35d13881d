package unnamed;

/** The HTTP response cache; cache writes in progress lock on it. */
public final class HttpCache {
}
