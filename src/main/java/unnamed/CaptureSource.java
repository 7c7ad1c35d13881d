package unnamed;

/** A video capturer. */
public interface CaptureSource {
}
