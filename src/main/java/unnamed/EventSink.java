/*
 * Callback that receives change events along with a boxed timestamp in ms.
 */
package unnamed;

/** Receives change events with their timestamp in ms. */
public interface EventSink {
    void dispatch(ChangeEvent event, Long timestamp);
}
