package unnamed;

/** Trace detail level; 0 means default tracing. */
public final class TraceHelper {
    public static int level;

    private TraceHelper() {
    }
}
