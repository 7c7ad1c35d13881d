/*
 * One static HashMap shared by the whole process; HashMap itself does no locking.
 */
package unnamed;

import java.util.HashMap;

/** Video frame processor factories, registered by name. */
public final class ProcessorRegistry {
    public static final HashMap<String, Object> processors = new HashMap<>();

    private ProcessorRegistry() {
    }
}
