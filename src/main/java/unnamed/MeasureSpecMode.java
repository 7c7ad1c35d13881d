/*
 * The three measure modes UNDEFINED, EXACTLY and AT_MOST, with no fields or behavior.
 */
package unnamed;

public enum MeasureSpecMode {
    UNDEFINED,
    EXACTLY,
    AT_MOST
}
