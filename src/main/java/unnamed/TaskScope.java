package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope type of this code; blocks launched through CoroutineBuilders receive one. */
public interface TaskScope extends CoroutineScope {
    static TaskScope of(CoroutineContext context) {
        return () -> context;
    }

    /** The scope itself if it already is a TaskScope, else a view sharing its context. */
    static TaskScope of(CoroutineScope scope) {
        return scope instanceof TaskScope ? (TaskScope) scope : scope::getCoroutineContext;
    }
}
