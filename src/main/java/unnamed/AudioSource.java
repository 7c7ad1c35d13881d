package unnamed;

/** Output of one extracted track. */
public interface AudioSource {
}
