/*
 * Keeps plugins in a LinkedHashMap, so every dispatch visits them in registration order; each
 * plugin's saved state is a sub-bundle under its own key, written by dispatchSaveInstanceState and
 * returned by dispatchCreate.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Plugins by key and the host's lifecycle state (2 started, 3 resumed, 4 stopped, 5 destroyed). */
public final class PluginRegistry {
    public final Map<String, FragmentPlugin> entries;
    public int state;

    public PluginRegistry(int capacity, byte unused) {
        this.entries = new LinkedHashMap<>(capacity);
    }

    public void add(String key, FragmentPlugin plugin) {
        // A duplicate key throws instead of replacing, so a registered plugin is never silently
        // dropped.
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Plugin with tag " + key + " already added");
        }
        entries.put(key, plugin);
    }

    public void dispatchCreate(Bundle savedState) {
        // state becomes 1 before any plugin's onCreate runs.
        this.state = 1;
        for (Map.Entry<String, FragmentPlugin> e : entries.entrySet()) {
            // A plugin gets null when there is no saved state or nothing was stored under its key.
            e.getValue().onCreate(savedState != null ? savedState.getBundle(e.getKey()) : null);
        }
    }

    public void dispatchSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        for (Map.Entry<String, FragmentPlugin> e : entries.entrySet()) {
            Bundle bundle = new Bundle();
            e.getValue().onSaveInstanceState(bundle);
            outState.putBundle(e.getKey(), bundle);
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Every plugin sees every result; no filtering by requestCode happens here.
        for (FragmentPlugin plugin : entries.values()) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
