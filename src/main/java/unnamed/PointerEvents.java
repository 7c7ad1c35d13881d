/*
 * Declaration order fixes the ordinals, so reordering changes touch handling.
 */
package unnamed;

/** React Native's pointerEvents prop; TouchTargetHelper switches on these ordinals. */
public enum PointerEvents {
    NONE,
    BOX_NONE,
    BOX_ONLY,
    AUTO
}
