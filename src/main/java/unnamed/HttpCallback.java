/*
 * Receives an HTTP call's outcome: an IOException on failure, or the response.
 */
package unnamed;

import java.io.IOException;

/** Completion callback of an HTTP call. */
public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response);
}
