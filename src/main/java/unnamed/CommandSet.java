/*
 * The constructor copies the input into an insertion-ordered set and wraps it read-only, so later
 * changes to the source set never show. EMPTY is one shared instance.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The commands a session makes available to a controller. */
public final class CommandSet {
    public static final CommandSet EMPTY = new CommandSet(Collections.emptySet());
    public final Set<CustomCommand> commands;

    public CommandSet(Set<CustomCommand> commands) {
        this.commands = Collections.unmodifiableSet(new LinkedHashSet<>(commands));
    }
}
