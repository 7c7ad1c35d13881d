/*
 * Immutable URL holder whose toString is the URL's string form.
 */
package unnamed;

import java.net.URL;

/** A URL to load from. */
public final class SourceModel {
    public final URL url;

    public SourceModel(URL url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
