package unnamed;

/** An HTTP call. */
public interface HttpCall {
}
