/*
 * Unchecked exception that carries a string code next to its message and cause. getCode returns
 * the same field that is also public.
 */
package unnamed;

/** An exception with an error code that is passed to JS when a promise is rejected. */
public class CodedException extends RuntimeException {
    public final String code;

    public CodedException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
