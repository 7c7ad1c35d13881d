/*
 * Ordinals follow declaration order: STABLE 0, CANARY 1, EXPERIMENTAL 2.
 */
package unnamed;

/** Release channel of the React Native build; the ordinal picks the feature-flag profile. */
public enum ReleaseChannel {
    STABLE,
    CANARY,
    EXPERIMENTAL
}
