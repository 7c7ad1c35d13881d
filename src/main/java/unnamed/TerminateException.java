/*
 * Exception whose message reads "a -> b: reason" when a reason is given and shows only the first
 * file otherwise; both files stay available as fields.
 */
package unnamed;

import java.io.File;

/** Ends a recursive file copy when the error handler answers TERMINATE. */
public final class TerminateException extends RuntimeException {
    public final File file;
    public final File other;

    public TerminateException(File file, File other, String reason) {
        super(reason != null ? file + " -> " + other + ": " + reason : String.valueOf(file));
        this.file = file;
        this.other = other;
    }
}
