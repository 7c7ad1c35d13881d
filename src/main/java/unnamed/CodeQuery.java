package unnamed;

/** A request for a status code. */
public interface CodeQuery {
}
