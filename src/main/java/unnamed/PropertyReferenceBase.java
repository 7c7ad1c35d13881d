/*
 * The constructor forwards owner, name, signature and flags unchanged to Kotlin's
 * PropertyReference1Impl; get is redeclared abstract, so each subclass must supply the read.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** A compiled one-receiver property reference; subclasses read the property in get. */
public abstract class PropertyReferenceBase extends PropertyReference1Impl {
    public PropertyReferenceBase(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public abstract Object get(Object receiver);
}
