/*
 * listener is a plain mutable field and stays null until set.
 */
package unnamed;

/** Handles a request; its listener hears about every completed one (DispatchRunnable kind 1). */
public abstract class RequestHandler {
    public RequestListener listener;

    public abstract void handle(Request request, Response response);
}
