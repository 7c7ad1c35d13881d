/*
 * Shared singleton with a private constructor; its state is fixed by constant constructor
 * arguments.
 */
package unnamed;

import java.util.Collections;

/** Marks a call that is gone. */
public final class RemovedCallState extends CallState {
    public static final RemovedCallState INSTANCE = new RemovedCallState();

    private RemovedCallState() {
        super(true, false, null, Collections.emptyList());
    }
}
