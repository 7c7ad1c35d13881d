/*
 * Two-constant enum; reordering the constants changes their ordinal values.
 */
package unnamed;

/** Who answered a call: the app or the system UI. */
public enum AnswerSource {
    APP, SYS
}
