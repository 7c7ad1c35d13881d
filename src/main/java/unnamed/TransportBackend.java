package unnamed;

/** A registered transport backend. */
public interface TransportBackend {
}
