/*
 * Single-method loader: a model goes in, data comes out, and IOException signals failure.
 */
package unnamed;

import java.io.IOException;

/** Loads the data for a model. */
public interface DataFetcher {
    Object fetch(Object model) throws IOException;
}
