/*
 * Abstract pairing of a function's scope with the target object the function is bound to.
 */
package unnamed;

/** A function bound to a receiver inside a scope. */
public abstract class CallableFunctionBase {
    public abstract FunctionScope getScope();

    public abstract CallableTarget getReference();
}
