/*
 * Completes a scheduled task's future, either with a value or with a failure.
 */
package unnamed;

/** Completes the future of a scheduled task. */
public interface FutureCompleter {
    boolean set(Object value);

    boolean setException(Throwable t);
}
