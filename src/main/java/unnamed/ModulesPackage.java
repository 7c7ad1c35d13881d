package unnamed;

/** One of several packages of the host's package list; kind tells them apart. */
public final class ModulesPackage implements AppPackage {
    public final int kind;

    public ModulesPackage(int kind) {
        this.kind = kind;
    }
}
