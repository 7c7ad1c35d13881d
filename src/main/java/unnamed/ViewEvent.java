/*
 * Value key for a media period. Two ViewEvents are equal when their period uids are equal, with
 * null allowed, and their window sequence numbers match, so a ViewEvent can serve as a hash-map
 * key.
 */
package unnamed;

import java.util.Objects;

/** Identifies a media period: its period uid and window sequence number. */
public final class ViewEvent {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public ViewEvent(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ViewEvent)) {
            return false;
        }
        ViewEvent other = (ViewEvent) obj;
        return Objects.equals(periodUid, other.periodUid) && windowSequenceNumber == other.windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        // Multiplies the uid hash by 31 and adds the long's hash. Example: a null uid with number
        // 5 gives 0 * 31 + 5 = 5.
        return Objects.hashCode(periodUid) * 31 + Long.hashCode(windowSequenceNumber);
    }
}
