/*
 * Immutable name and body of one event bound for JS; the body may be any object.
 */
package unnamed;

/** An event for JS: its name and body. */
public final class EmitterEvent {
    public final String name;
    public final Object body;

    public EmitterEvent(String name, Object body) {
        this.name = name;
        this.body = body;
    }
}
