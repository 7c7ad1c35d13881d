/*
 * Holds what native modules share: the module table, a map of legacy services, the runtime
 * context, and a coroutine scope created at construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app context shared by native modules: module table, legacy services, the runtime context
 * and a coroutine scope.
 */
public final class ModuleHost {
    public CoroutineScope scope;
    public final ModuleTable moduleTable = new ModuleTable();
    public final Legacy legacyModules = new Legacy();
    public final JsRuntimeContext contextHolder;

    public ModuleHost(JsRuntimeContext contextHolder) {
        this.contextHolder = contextHolder;
        // With SupervisorJob, a failing child coroutine does not cancel its siblings or the scope.
        // Work runs on the Default dispatcher's shared pool. The field is not final and can be
        // replaced.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    }

    /** Services of the old bridge, looked up by class. */
    public static final class Legacy {
        /**
         * Keyed by exact class. A plain HashMap has no locking of its own.
         */
        public final Map<Class<?>, Object> registry = new HashMap<>();
    }
}
