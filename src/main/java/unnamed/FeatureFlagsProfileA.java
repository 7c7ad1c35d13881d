package unnamed;

/** React Native feature-flag provider of the stable channel. */
public final class FeatureFlagsProfileA {
    public final int variant;

    public FeatureFlagsProfileA(int variant) {
        this.variant = variant;
    }
}
