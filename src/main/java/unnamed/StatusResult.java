/*
 * Turns a status into a throwable whose message reads "code: message", so code 8 and message x
 * give "8: x"; a null status throws, since its fields are read directly.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/** A failed call, described by its status. */
public final class StatusResult extends Exception {
    public final Status status;

    public StatusResult(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
