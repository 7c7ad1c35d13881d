package unnamed;

/** The response of an HTTP call. */
public interface HttpResponse {
}
