/*
 * Each listener carries an immutable key; subclasses implement onComplete with the request and
 * response.
 */
package unnamed;

/** Observes finished requests; listeners are kept by key. */
public abstract class RequestListener {
    public final String key;

    protected RequestListener(String key) {
        this.key = key;
    }

    public abstract void onComplete(Request request, Response response);
}
