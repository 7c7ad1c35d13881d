/*
 * Mutable, ordered list of video frame processors; create returns a new empty chain on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A chain of video frame processors. */
public final class FrameProcessors {
    public final List<Object> processors = new ArrayList<>();

    public static FrameProcessors create() {
        return new FrameProcessors();
    }
}
