/*
 * Immutable pair of a period uid and the index of its window.
 */
package unnamed;

/** A timeline period: its uid and window index. */
public final class PeriodInfo {
    public final Object uid;
    public final int windowIndex;

    public PeriodInfo(Object uid, int windowIndex) {
        this.uid = uid;
        this.windowIndex = windowIndex;
    }
}
