package unnamed;

/** A change that an EventSink dispatches with its timestamp. */
public interface ChangeEvent {
}
