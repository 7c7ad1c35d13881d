/*
 * Value holder pairing a boolean flag with a list of items that reports a shared TypeDescriptor as
 * its type. Equality requires another FlaggedList (null fails), the same flag, and items equal
 * according to Closeables.equalsContents. The hash is the list's hash plus 31 times the flag's
 * hash.
 */
package unnamed;

import java.util.ArrayList;

public final class FlaggedList implements HasType {
    /**
     * Built once when the class loads and returned by every instance's getType.
     */
    public static final TypeDescriptor TYPE = new TypeDescriptor(Registry.instance.typeOf(FlaggedList.class));
    public boolean flag;
    public final ArrayList items = new ArrayList<>();

    @Override
    public final boolean equals(Object _other) {
        if (this == _other) return true;
        Class argType = _other != null ? _other.getClass() : null;
        if (!FlaggedList.class.equals(argType)) return false;
        FlaggedList other = (FlaggedList) _other;
        return this.flag == other.flag && Closeables.equalsContents(this.items, other.items);
    }

    @Override
    public final TypeDescriptor getType() {
        return TYPE;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + Boolean.hashCode(this.flag) * 31;
    }
}
