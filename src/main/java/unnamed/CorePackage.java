package unnamed;

/** The core React package of the host's package list. */
public final class CorePackage implements AppPackage {
}
