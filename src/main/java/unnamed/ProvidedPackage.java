package unnamed;

/** The registry's record of one provided package. */
public final class ProvidedPackage {
}
