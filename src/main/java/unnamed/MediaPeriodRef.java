package unnamed;

/** A media period in the playback queue. */
public interface MediaPeriodRef {
}
