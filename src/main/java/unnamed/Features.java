/*
 * Compile-time constant flags, both true; the class cannot be instantiated.
 */
package unnamed;

/** Optional platform features detected once. */
public final class Features {
    public static final boolean FRAGMENTS_AVAILABLE = true;
    public static final boolean SUPPORT_AVAILABLE = true;

    private Features() {
    }
}
