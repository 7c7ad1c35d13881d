/*
 * A CancelHandle under another name; it adds no methods of its own.
 */
package unnamed;

public interface Disposable extends CancelHandle {
}
