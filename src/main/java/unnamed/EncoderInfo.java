/*
 * Identifies a transformation by its id string; equals and hashCode use only the id, so two
 * instances with the same id match as cache keys.
 */
package unnamed;

/** The transformation applied to a resource; it is part of the resource's cache key. */
public final class EncoderInfo {
    /** Leaves the resource unchanged. */
    public static final EncoderInfo UNIT = new EncoderInfo("unit");

    public final String id;

    public EncoderInfo(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        // id must be non-null: equals and hashCode both call methods on it.
        return obj instanceof EncoderInfo && ((EncoderInfo) obj).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
}
