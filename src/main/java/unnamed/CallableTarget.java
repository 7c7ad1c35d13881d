package unnamed;

/** The receiver a function reference is bound to. */
public interface CallableTarget {
}
