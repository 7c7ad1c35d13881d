/*
 * Holds one integer variant, set once at construction and exposed as a public final field.
 */
package unnamed;

/** React Native feature-flag provider of the stable channel. */
public final class StableFeatureFlags {
    public final int variant;

    public StableFeatureFlags(int variant) {
        this.variant = variant;
    }
}
