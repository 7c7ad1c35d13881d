/*
 * Holds one handler for exceptions; the nested Handler interface is the callback type it stores.
 */
package unnamed;

/** Hands exceptions to its handler. */
public final class ExceptionDispatcher {
    public final Handler handler;

    public ExceptionDispatcher(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handleException(Exception e);
    }
}
