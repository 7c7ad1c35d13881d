package unnamed;

/** Colour and size details of a video track. */
public interface VideoColorDetails {
}
