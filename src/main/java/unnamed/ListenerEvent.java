/*
 * Callback that receives the listener object and acts on it directly.
 */
package unnamed;

/** An event delivered to one listener at a time. */
public interface ListenerEvent {
    void invoke(Object listener);
}
