/*
 * A LinkedHashMap keeps insertion order, and putting an existing name again keeps its first
 * position.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Registered modules by name, in registration order. */
public final class ModuleTable {
    public final LinkedHashMap<String, RegisteredModule> holders = new LinkedHashMap<>();
}
