/*
 * Single registry with two aliases to one instance; register only creates a Pending, and the class
 * enters the set when commit is called.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Registered classes, each once, and type tokens for classes. */
public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public static final Registry instance = INSTANCE;

    /**
     * Insertion-ordered and synchronized; committing a class twice keeps one entry. Iteration
     * needs a synchronized block on the set.
     */
    public final Set<Class<?>> registered = Collections.synchronizedSet(new LinkedHashSet<>());

    private Registry() {
    }

    public Pending register(Class<?> type) {
        return new Pending(type);
    }

    /** The type token of a class. */
    public Class<?> typeOf(Class<?> type) {
        // Returns its argument unchanged.
        return type;
    }

    /** A registration that takes effect on commit. */
    public final class Pending {
        public final Class<?> type;

        Pending(Class<?> type) {
            this.type = type;
        }

        public void commit() {
            registered.add(type);
        }
    }
}
