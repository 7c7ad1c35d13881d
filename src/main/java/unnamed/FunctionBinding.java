/*
 * Binds a FunctionOwner as a three-argument callable; invoke forwards to the owner's lazily
 * obtained SyncRuntime, and scope and reference both report that owner.
 */
package unnamed;

import kotlin.Unit;

public final class FunctionBinding extends CallableFunctionBase implements TriFunction {

    public final FunctionOwner owner;

    public FunctionBinding(FunctionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final FunctionScope getScope() {
        return this.owner;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        ((SyncRuntime) this.owner.syncRuntime$delegate.getValue()).call(first, second, third);
        return Unit.INSTANCE;
    }

    @Override
    public final CallableTarget getReference() {
        return this.owner;
    }
}
