/*
 * A singleton read-only empty map: AbstractMap builds get, size and the rest on the always-empty
 * entry set, and its put throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The empty argument map of a call or annotation. */
public final class EmptyArguments extends AbstractMap<Object, Object> {
    public static final EmptyArguments INSTANCE = new EmptyArguments();

    private EmptyArguments() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
