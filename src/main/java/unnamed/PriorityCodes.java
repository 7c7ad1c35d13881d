/*
 * fromValue maps by ordinal: 1 gives VERY_LOW, while -1 or 3 fall back to DEFAULT.
 */
package unnamed;

/** Delivery priority of transport events, stored as 0, 1, 2. */
public enum PriorityCodes {
    DEFAULT, VERY_LOW, HIGHEST;

    /** Unknown values map to DEFAULT. */
    public static PriorityCodes fromValue(int value) {
        PriorityCodes[] all = values();
        return value >= 0 && value < all.length ? all[value] : DEFAULT;
    }
}
