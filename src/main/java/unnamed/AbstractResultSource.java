/*
 * Holds the state of one asynchronous result behind the instance lock. The producer calls
 * setResult with intermediate values and then a last one, or calls setFailure, and consumers read
 * the state through the getters. Once the source is finished or closed, later results and failures
 * are ignored.
 */
package unnamed;

/** A result source whose producer sets the progress, then a result or a failure. */
public abstract class AbstractResultSource implements ResultSource {
    private Object result;
    private Throwable failure;
    private float progress;
    private boolean finished;
    private boolean closed;

    @Override
    public synchronized boolean isFinished() {
        return this.finished;
    }

    @Override
    public synchronized float getProgress() {
        return this.progress;
    }

    @Override
    public synchronized Object getResult() {
        return this.result;
    }

    @Override
    public synchronized Throwable getFailureCause() {
        return this.failure;
    }

    @Override
    public synchronized boolean close() {
        // Returns true only on the first call. close drops the result but keeps the finished flag
        // and any failure.
        boolean wasOpen = !this.closed;
        this.closed = true;
        this.result = null;
        return wasOpen;
    }

    /** Sets a result (the last one when isLast) unless closed or finished; false if ignored. */
    public synchronized boolean setResult(Object result, boolean isLast) {
        if (this.closed || this.finished) {
            return false;
        }
        this.result = result;
        this.finished = isLast;
        // Progress only changes here: it jumps to 1.0 on the last result, and intermediate results
        // leave it as it was.
        this.progress = isLast ? 1.0f : this.progress;
        return true;
    }

    public synchronized boolean setFailure(Throwable failure) {
        if (this.closed || this.finished) {
            return false;
        }
        // A failure finishes the source without clearing an earlier intermediate result or
        // changing progress.
        this.failure = failure;
        this.finished = true;
        return true;
    }
}
