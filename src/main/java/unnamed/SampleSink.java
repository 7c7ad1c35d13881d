package unnamed;

/** Receives a track's samples. */
public interface SampleSink {
}
