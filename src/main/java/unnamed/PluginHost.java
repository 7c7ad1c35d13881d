/*
 * Contract to register plugins by key, look them up by key and type, and reach the host activity.
 */
package unnamed;

import android.app.Activity;

/** Holds lifecycle plugins by key. */
public interface PluginHost {
    void registerPlugin(String key, FragmentPlugin plugin);

    FragmentPlugin getPlugin(String key, Class type);

    Activity getHostActivity();
}
