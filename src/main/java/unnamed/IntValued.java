package unnamed;

/** Marks a holder of an int value. */
public interface IntValued {
}
