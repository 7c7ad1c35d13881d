/*
 * Single-method callback that receives the app's main activity to act on it.
 */
package unnamed;

import com.meldera.app.MainActivity;

/** A setup step run on the main activity. */
public interface ActivityCallback {
    void apply(MainActivity activity);
}
