/*
 * Single-method hook; an IOException may surface while unwrapping a service response.
 */
package unnamed;

import java.io.IOException;

/** Turns a finished service task into its reply. */
public interface ResponseUnwrapper {
    Object unwrapBundle(ServiceResponse response) throws IOException;
}
