/*
 * Runs one async function for JS and turns every outcome into a promise settlement. A lost app
 * context, a coded error and any other throwable each reject with their own code.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** What JS calls for an async function: runs it and rejects the promise on failure. */
public final class AsyncCallHandler {
    /**
     * The context given to the function is read through this weak reference on every call, not
     * taken from appContext.
     */
    public final WeakReference<AppContext> appContextRef;
    public final String jsName;
    public final AsyncFunction function;
    public final AppContext appContext;
    public final int kind;

    public AsyncCallHandler(WeakReference<AppContext> appContextRef, String jsName, AsyncFunction function, AppContext appContext, int kind) {
        this.appContextRef = appContextRef;
        this.jsName = jsName;
        this.function = function;
        this.appContext = appContext;
        this.kind = kind;
    }

    public void invoke(Object[] args, Promise promise) {
        AppContext context = appContextRef.get();
        if (context == null) {
            promise.reject("ERR_APP_CONTEXT_LOST", "The app context was lost", null);
            return;
        }
        try {
            function.call(args, promise, context);
        } catch (CodedException e) {
            // The exception's own code is kept, so JS sees the code the function threw.
            promise.reject(e.code, e.getMessage(), e);
        } catch (Throwable t) {
            // Catching Throwable also covers Errors. The message includes jsName and the
            // throwable's toString.
            promise.reject("ERR_UNEXPECTED", "Call to function '" + jsName + "' has been rejected: " + t, t);
        }
    }
}
