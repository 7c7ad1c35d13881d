/*
 * Polling interface for one asynchronous result, its progress, its failure cause and closing.
 */
package unnamed;

/** A source that produces one result asynchronously. */
public interface ResultSource {
    boolean isFinished();

    float getProgress();

    Object getResult();

    Throwable getFailureCause();

    boolean close();
}
