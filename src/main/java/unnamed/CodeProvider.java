/*
 * Single lookup that maps a CodeQuery to a status code, returned as an untyped object.
 */
package unnamed;

/** Answers a status code for a query. */
public interface CodeProvider {
    Object codeFor(CodeQuery query);
}
