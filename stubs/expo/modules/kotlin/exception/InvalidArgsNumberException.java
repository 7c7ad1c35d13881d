// Stand-in for Expo's InvalidArgsNumberException: a JS call passed the wrong number of arguments.
package expo.modules.kotlin.exception;

/**
 * Extends RuntimeException rather than Expo's CodedException, so it carries no error code.
 */
public class InvalidArgsNumberException extends RuntimeException {
    public InvalidArgsNumberException(int received, int expected) {
        super("Received " + received + " arguments, but " + expected + " was expected");
    }
}
