package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** Handle of a scheduled task; dispose() cancels it. */
public interface CancelHandle extends DisposableHandle {
}
