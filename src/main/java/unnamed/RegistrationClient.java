package unnamed;

/** The client a registration callback belongs to. */
public interface RegistrationClient {
}
