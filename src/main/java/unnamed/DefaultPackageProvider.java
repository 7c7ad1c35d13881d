package unnamed;

/** The Expo core package; it adds no view managers and no listeners. */
public final class DefaultPackageProvider implements PackageProvider {
}
