/*
 * Lifecycle hooks a plugin may implement; each method defaults to doing nothing, so a plugin
 * overrides only the callbacks it needs.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** Lifecycle callbacks a PluginFragment forwards to a registered plugin. */
public interface FragmentPlugin {
    default void onCreate(Bundle savedState) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
