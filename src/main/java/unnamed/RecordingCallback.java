/*
 * One method receives either the output file or the error.
 */
package unnamed;

import java.io.File;

/** Told once how a recording ended: the file, or an error. */
public interface RecordingCallback {
    void invoke(File file, Throwable error);
}
