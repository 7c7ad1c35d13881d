/*
 * Anything that exposes the TypeDescriptor describing its type.
 */
package unnamed;

public interface HasType {
    TypeDescriptor getType();
}
