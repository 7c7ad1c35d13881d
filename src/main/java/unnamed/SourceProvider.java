/*
 * Declares one method that returns a SourceContext.
 */
package unnamed;

public interface SourceProvider {
    SourceContext getSource();
}
