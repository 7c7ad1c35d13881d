package unnamed;

/** Process-wide screen-capture state holder. */
public final class SharedState {
    private static final SharedState INSTANCE = new SharedState();

    public static SharedState getInstance() {
        return INSTANCE;
    }
}
