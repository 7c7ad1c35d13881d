package unnamed;

/** Decoder counters; readers synchronize on the instance. */
public final class DecoderStats {
}
