/*
 * Checked exception that keeps the Status it was built from. Its message is the status code and
 * message joined by a colon and a space.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** A failed call whose status carries a resolution. */
public final class ApiExceptionResult extends Exception {
    public final Status status;

    public ApiExceptionResult(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
