package unnamed;

/** Sample table of one extracted track. */
public final class VideoSource {
}
