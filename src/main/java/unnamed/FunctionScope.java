package unnamed;

/** The declaration container a function reference belongs to. */
public interface FunctionScope {
}
