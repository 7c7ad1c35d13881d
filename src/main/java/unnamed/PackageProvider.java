/*
 * Subinterface of PackageEntry whose only member is a shared constant object named Companion.
 */
package unnamed;

/** An Expo package: a package entry that may add view managers and lifecycle listeners. */
public interface PackageProvider extends PackageEntry {
    Object Companion = new Object();
}
