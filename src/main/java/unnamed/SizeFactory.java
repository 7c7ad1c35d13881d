package unnamed;

/** Kind 13: the application-wide request lifecycle, always started. */
public final class SizeFactory {
    public final int kind;

    public SizeFactory(int kind) {
        this.kind = kind;
    }
}
