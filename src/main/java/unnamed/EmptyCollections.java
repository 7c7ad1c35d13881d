/*
 * Shares one immutable empty list, raw-typed so any caller can assign it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyCollections {
    public static final List LIST = Collections.emptyList();
}
