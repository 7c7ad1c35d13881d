package unnamed;

/** A body with a length; a negative length means unknown. */
public interface ContentBody {
    long contentLength();
}
