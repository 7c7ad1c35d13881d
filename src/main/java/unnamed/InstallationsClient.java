/*
 * Creates one random UUID per instance and returns it through PendingTask.of on every call, so the
 * id never changes for this object.
 */
package unnamed;

import java.util.UUID;

/** Gives this installation a stable id for its lifetime. */
public final class InstallationsClient {
    private final String id = UUID.randomUUID().toString();

    public PendingTask getIdTask() {
        return PendingTask.of(id);
    }
}
