package unnamed;

/** One listener event: invoke runs it on a listener. */
public interface Callback2 {
    void invoke(Object listener);
}
