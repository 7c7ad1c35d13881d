/*
 * Immutable pair of a component name and a Bundle of initial properties; the Bundle is stored as
 * given, not copied.
 */
package unnamed;

import android.os.Bundle;

/** The main component's name and its initial properties. */
public final class LaunchOptions {
    public final String mainComponentName;
    public final Bundle initialProperties;

    public LaunchOptions(String mainComponentName, Bundle initialProperties) {
        this.mainComponentName = mainComponentName;
        this.initialProperties = initialProperties;
    }
}
