/*
 * Synchronized list: single calls lock, but iteration needs a synchronized block on ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Ids handed out for a batch of requests. */
public final class RequestIdList {
    public final List<Integer> ids = Collections.synchronizedList(new ArrayList<>());
}
