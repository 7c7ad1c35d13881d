/*
 * Non-final class holding one path string, fixed at construction.
 */
package unnamed;

/** A request handed to a RequestHandler. */
public class Request {
    public final String path;

    public Request(String path) {
        this.path = path;
    }
}
