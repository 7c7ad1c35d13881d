/*
 * Single-method hook that schedules a FutureCompleter and returns its ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledTaskFactory {
    ScheduledFuture schedule(FutureCompleter completer);
}
