/*
 * One request step: startNext tries to start a fetcher and cancel stops it.
 */
package unnamed;

/** Finds a data fetcher for the current request step and starts it. */
public interface FetcherGenerator {
    boolean startNext();

    void cancel();
}
