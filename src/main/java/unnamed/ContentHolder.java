/*
 * Wraps one request-body object, fixed at construction, for passing along.
 */
package unnamed;

/** Holds a request body whose length is read lazily. */
public final class ContentHolder {
    public final Object content;

    public ContentHolder(Object content) {
        this.content = content;
    }
}
