/*
 * Cancellation exception that also records its job. A non-null cause is attached through initCause
 * because only the message goes to the superclass constructor. toString appends the job.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancelledException extends CancellationException {
    public final transient Object job;

    public JobCancelledException(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + job;
    }
}
