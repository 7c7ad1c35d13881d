/*
 * Async result contract: resolve with a value, or reject with code, message and cause.
 */
package unnamed;

/** The JS promise an async function settles. */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message, Throwable cause);
}
