/*
 * The seven parts go into a fixed-size list whose element-wise equals and hashCode define the key;
 * arrayPool is kept but ignored.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Disk-cache key of a transformed resource; every part but the array pool counts for equality. */
public final class CacheLookupKey implements ItemHolder {
    public final Object arrayPool;
    public final List<Object> parts;

    public CacheLookupKey(Object arrayPool, ItemHolder sourceKey, Object signature, int width, int height, EncoderInfo transformation, Class decodedResourceClass, Object options) {
        this.arrayPool = arrayPool;
        // width and height are boxed Integers, so equal numbers compare equal; null parts match
        // only null.
        this.parts = Arrays.asList(sourceKey, signature, width, height, transformation, decodedResourceClass, options);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CacheLookupKey && this.parts.equals(((CacheLookupKey) obj).parts);
    }

    @Override
    public int hashCode() {
        return this.parts.hashCode();
    }
}
