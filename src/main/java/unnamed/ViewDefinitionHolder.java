/*
 * Immutable wrapper that pairs a view name with its Java class inside a nested Definition.
 */
package unnamed;

/** Wraps an Expo view definition for its view manager. */
public final class ViewDefinitionHolder {
    /**
     * Held by reference and never replaced after construction.
     */
    public final Definition definition;

    public ViewDefinitionHolder(Definition definition) {
        this.definition = definition;
    }

    /** The view's name and class. */
    public static final class Definition {
        public final String name;
        public final Class<?> viewClass;

        public Definition(String name, Class<?> viewClass) {
            this.name = name;
            this.viewClass = viewClass;
        }
    }
}
