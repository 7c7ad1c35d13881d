/*
 * Three callbacks, one for each event kind: an id, a pair of parameters, or a flag.
 */
package unnamed;

/** Listener of the events that DispatchConsumer delivers. */
public interface MessageSink {
    void onId(int id, Integer value);

    void onParameters(Integer value, Object first, Object second);

    void onFlag(Integer value, boolean flag);
}
