package unnamed;

/** The coroutine context a continuation runs in. */
public interface SuspendContext extends ExecutionContext {
}
