/*
 * Bundles the state that context creation shares between threads: a lock object, a pending flag,
 * volatile creation markers and the exception dispatcher.
 */
package unnamed;

/** State of the (legacy) React context creation. */
public final class ContextInitializer {
    public final Object initLock = new Object();
    public boolean initPending;
    /**
     * volatile makes writes here visible to other threads without taking initLock.
     */
    public volatile boolean creating;
    public volatile Object pendingContext;
    public final ExceptionDispatcher exceptionDispatcher;

    public ContextInitializer(ExceptionDispatcher exceptionDispatcher) {
        this.exceptionDispatcher = exceptionDispatcher;
    }
}
