/*
 * Functional interface; apply may throw any exception while mapping.
 */
package unnamed;

/** Maps a source future's result. */
public interface ResultTransform {
    Object apply(Object input) throws Exception;
}
