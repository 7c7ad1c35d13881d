/*
 * Holds either an annotation class with its argument map or, through the kind constructor, no
 * class and the shared empty argument map. ClassAnnotation(0) also has kind 0, so a null
 * annotationClass is the surer way to tell the roles apart.
 */
package unnamed;

import java.util.Map;

/** An annotation of a class or property with its arguments, or (with a kind) a visitor marker. */
public final class ClassAnnotation {
    public final Class annotationClass;
    public final Map arguments;
    public final int kind;

    public ClassAnnotation(Class annotationClass, Map arguments) {
        this.annotationClass = annotationClass;
        this.arguments = arguments;
        this.kind = 0;
    }

    public ClassAnnotation(int kind) {
        this.annotationClass = null;
        this.arguments = EmptyArguments.INSTANCE;
        this.kind = kind;
    }
}
