/*
 * Callback that receives a single Bundle through its one method.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle);
}
