/*
 * A scope whose only member supplies the BuiltInTypes.
 */
package unnamed;

public interface ModuleScope {
    BuiltInTypes builtIns();
}
