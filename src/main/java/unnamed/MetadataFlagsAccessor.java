/*
 * Singleton property reference that reads the flags field of a FlagsHolder. get casts its
 * receiver, so any other receiver type throws ClassCastException.
 */
package unnamed;

public final class MetadataFlagsAccessor extends PropertyReferenceBase {
    public static final MetadataFlagsAccessor INSTANCE = new MetadataFlagsAccessor(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object receiver) {
        return ((FlagsHolder) receiver).flags;
    }

    public MetadataFlagsAccessor(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
